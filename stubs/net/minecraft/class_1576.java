// Stand-in for Minecraft 1.20.1 (intermediary names): Husk.
package net.minecraft;

public class class_1576 extends class_1642 {
    public class_1576(class_1299<?> type, class_1937 level) {
        super(type, level);
    }
}
