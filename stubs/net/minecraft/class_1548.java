// Stand-in for Minecraft 1.20.1 (intermediary names): Creeper.
package net.minecraft;

public class class_1548 extends class_1588 {
    public class_1548(class_1299<?> type, class_1937 level) {
        super(type, level);
    }
}
