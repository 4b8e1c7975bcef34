// Stand-in for Minecraft 1.20.1 (intermediary names): CreativeModeTab, its builder and the entries it lists.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconGenerator;
    private final class_7914 displayItemsGenerator;

    private class_1761(class_2561 displayName, Supplier<class_1799> iconGenerator, class_7914 displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    /**
     * Row and column are ignored in this stub, while the game's builder keeps them as the tab's
     * place in the creative screen.
     */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913();
    }

    // The game lists a tab's entries when the creative inventory opens.
    public List<class_1799> method_47313() {
        List<class_1799> items = new ArrayList<>();
        // Runs the generator again on every call and passes it null parameters; the game instead
        // returns the entries it cached when it built the tab's contents.
        displayItemsGenerator.accept(null, items::add);
        return items;
    }

    public enum class_7915 {
        field_41049
    }

    public interface class_7914 {
        void accept(Object parameters, class_7704 output);
    }

    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1792 item) {
            method_45420(new class_1799(item));
        }
    }

    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> iconGenerator;
        private class_7914 displayItemsGenerator;

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public class_7913 method_47317(class_7914 displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, iconGenerator, displayItemsGenerator);
        }
    }
}
