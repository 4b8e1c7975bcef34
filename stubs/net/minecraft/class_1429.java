// Stand-in for Minecraft 1.20.1 (intermediary names): Animal, adult or baby.
package net.minecraft;

public class class_1429 extends class_1308 {
    private boolean baby;

    public class_1429(class_1299<?> type, class_1937 level) {
        super(type, level);
        method_5996(class_5134.field_23716).method_6192(10.0);
        method_6033(10.0f);
    }

    @Override
    public boolean method_6109() {
        return baby;
    }

    public void method_7217(boolean baby) {
        this.baby = baby;
    }
}
