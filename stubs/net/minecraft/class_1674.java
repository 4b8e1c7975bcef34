// Stand-in for Minecraft 1.20.1 (intermediary names): LargeFireball, with its owner, direction and power.
package net.minecraft;

public class class_1674 extends class_1297 {
    private final class_1309 owner;
    public double field_7601;
    public double field_7600;
    public double field_7599;
    public final int explosionPower;

    public class_1674(class_1937 level, class_1309 owner, double xPower, double yPower, double zPower, int explosionPower) {
        super(null, level);
        this.owner = owner;
        // Kept raw; the game scales the direction to length 0.1.
        this.field_7601 = xPower;
        this.field_7600 = yPower;
        this.field_7599 = zPower;
        this.explosionPower = explosionPower;
    }

    public class_1297 method_24921() {
        return owner;
    }
}
