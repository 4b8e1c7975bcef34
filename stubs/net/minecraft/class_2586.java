// Stand-in for Minecraft 1.20.1 (intermediary names): BlockEntity.
package net.minecraft;

public class class_2586 {
    protected final class_2338 pos;
    protected class_1937 level;

    public class_2586(class_2338 pos) {
        this.pos = pos;
    }

    public class_1937 method_10997() {
        return level;
    }

    public class_2338 method_11016() {
        return pos;
    }
}
