/*
 * Makes an item that gives its user a speed effect when used from the hand on the server. Nothing
 * here checks whether the item is worn.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class SpeedBoots extends class_1792 {
    public SpeedBoots(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!level.field_9236) {
            // 600 ticks is 30 seconds at 20 ticks per second. Amplifier 1 is level II, which
            // ItemsTest reads as "600/1".
            player.method_6092(new class_1293(class_1294.field_5904, 600, 1));
        }
        return class_1271.method_29237(stack, level.field_9236);
    }
}
