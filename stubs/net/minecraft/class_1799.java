// Stand-in for Minecraft 1.20.1 (intermediary names): ItemStack, with count, custom name and NBT.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private class_2487 tag;
    private class_2561 customName;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public class_2487 method_7969() {
        return tag;
    }

    public class_2487 method_7948() {
        if (tag == null) {
            tag = new class_2487();
        }
        return tag;
    }

    public void method_7959(String key, class_2520 value) {
        method_7948().method_10566(key, value);
    }

    public class_1799 method_7977(class_2561 name) {
        // Kept in its own field in this stub; the game stores the name in the stack's NBT display
        // entry.
        this.customName = name;
        return this;
    }

    /**
     * Gives null when no name is set, where the game falls back to the item's own name.
     */
    public class_2561 method_7964() {
        return customName;
    }
}
