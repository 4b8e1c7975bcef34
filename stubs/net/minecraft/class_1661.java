// Stand-in for Minecraft 1.20.1 (intermediary names): Inventory, the player's 36 slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

    // Tops up stacks of the same item, then takes the rest into an empty slot; false when there is no room.
    public boolean method_7394(class_1799 stack) {
        for (class_1799 slot : field_7547) {
            // Stacks with tags never merge here; the game merges them when tags are equal.
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909() && slot.method_7969() == null && stack.method_7969() == null) {
                int moved = Math.min(stack.method_7947(), stack.method_7909().method_7882() - slot.method_7947());
                if (moved > 0) {
                    slot.method_7939(slot.method_7947() + moved);
                    stack.method_7939(stack.method_7947() - moved);
                }
            }
            if (stack.method_7960()) {
                return true;
            }
        }
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
