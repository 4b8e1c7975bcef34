// Stand-in for Minecraft 1.20.1 (intermediary names): PrimedTnt, keeping its fuse and owner.
package net.minecraft;

public class class_1541 extends class_1297 {
    private final class_1309 owner;
    private int fuse = 80;

    public class_1541(class_1937 level, double x, double y, double z, class_1309 owner) {
        super(null, level);
        method_5814(x, y, z);
        this.owner = owner;
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }

    public int method_6969() {
        return fuse;
    }

    public class_1309 method_6970() {
        return owner;
    }
}
