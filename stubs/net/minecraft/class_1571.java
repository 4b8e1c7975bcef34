// Stand-in for Minecraft 1.20.1 (intermediary names): Ghast.
package net.minecraft;

public class class_1571 extends class_1308 {
    public class_1571(class_1299<?> type, class_1937 level) {
        super(type, level);
    }
}
