// Stand-in for Minecraft 1.20.1 (intermediary names): Monster, a hostile mob with attack damage.
package net.minecraft;

public class class_1588 extends class_1308 {
    public class_1588(class_1299<?> type, class_1937 level) {
        super(type, level);
        addAttribute(class_5134.field_23721, 2.0);
    }
}
