// Stand-in for Minecraft 1.20.1 (intermediary names): ArmorStand.
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1937 level, double x, double y, double z) {
        super(null, level);
        method_5814(x, y, z);
    }
}
