// Stand-in for Minecraft 1.20.1 (intermediary names): ItemEntity, a dropped stack.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 item;
    private int pickupDelay;

    public class_1542(class_1937 level, double x, double y, double z, class_1799 item) {
        super(null, level);
        method_5814(x, y, z);
        this.item = item;
    }

    public class_1799 method_6983() {
        return item;
    }

    public void method_6982(int pickupDelay) {
        this.pickupDelay = pickupDelay;
    }
}
