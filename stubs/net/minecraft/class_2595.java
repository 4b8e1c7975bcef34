// Stand-in for Minecraft 1.20.1 (intermediary names): ChestBlockEntity, 27 slots and a custom name.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2595 extends class_2586 {
    private final List<class_1799> items = new ArrayList<>(Collections.nCopies(27, class_1799.field_8037));
    private class_2561 customName;

    public class_2595(class_2338 pos) {
        super(pos);
    }

    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
    }

    public void method_17488(class_2561 name) {
        this.customName = name;
    }

    public class_2561 method_5797() {
        return customName;
    }

    /**
     * Does nothing in this stub; the game counts the opener and plays the chest's open sound.
     */
    public void method_5435(class_1657 player) {
    }
}
