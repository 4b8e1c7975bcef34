// Stand-in for Minecraft 1.20.1 (intermediary names): Drowned.
package net.minecraft;

public class class_1551 extends class_1642 {
    public class_1551(class_1299<?> type, class_1937 level) {
        super(type, level);
    }
}
