/*
 * A block that gives the player 1 to 3 of one item picked at random from a fixed array. It does
 * this both from method_9556, after super has run, and from method_9534. Both paths act only when
 * level.field_9236 is false and the player is a class_3222. The stack goes into the inventory, or
 * to method_7328 when method_7394 returns false.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class RandomDropBlock extends class_2248 {
    private static final Random RANDOM = new Random();
    /**
     * Every entry is equally likely, because nextInt(length) picks an index from 0 to length − 1;
     * adding or removing entries changes the odds with no other edit needed.
     */
    private static final class_1792[] ALL_ITEMS = {
        class_1802.field_8477, class_1802.field_8687, class_1802.field_8695,
        class_1802.field_8620, class_1802.field_8713, class_1802.field_8725,
        class_1802.field_8759, class_1802.field_22021, class_1802.field_8634,
        class_1802.field_8894, class_1802.field_8790, class_1802.field_38746,
        class_1802.field_27063, class_1802.field_8434, class_1802.field_8662,
        class_1802.field_8803, class_1802.field_8606, class_1802.field_8276,
        class_1802.field_8680, class_1802.field_8054, class_1802.field_8449,
        class_1802.field_8287, class_1802.field_8448, class_1802.field_8175,
        class_1802.field_8719, class_1802.field_27023, class_1802.field_8288,
        class_1802.field_8367, class_1802.field_8463, class_1802.field_8137,
        class_1802.field_8207, class_1802.field_8613, class_1802.field_8815,
        class_1802.field_8864, class_1802.field_8090, class_1802.field_8547,
        class_1802.field_8301, class_1802.field_8639
    };

    public RandomDropBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9556(class_1937 level, class_1657 player, class_2338 pos, class_2680 state, 
                          class_2586 blockEntity, class_1799 tool) {
        super.method_9556(level, player, pos, state, blockEntity, tool);
        
        if (!level.field_9236 && player instanceof class_3222 serverPlayer) {
            class_1792 randomItem = ALL_ITEMS[RANDOM.nextInt(ALL_ITEMS.length)];
            // nextInt(3) yields 0 to 2, so the count is 1, 2 or 3.
            class_1799 drop = new class_1799(randomItem, 1 + RANDOM.nextInt(3));
            if (!serverPlayer.method_31548().method_7394(drop)) {
                serverPlayer.method_7328(drop, false);
            }
        }
    }

    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos,
                               class_1657 player, class_1268 hand, class_3965 hit) {
        if (!level.field_9236 && player instanceof class_3222 serverPlayer) {
            // Repeats the pick and hand-over from method_9556, so a change to one copy needs
            // making in the other.
            class_1792 randomItem = ALL_ITEMS[RANDOM.nextInt(ALL_ITEMS.length)];
            class_1799 drop = new class_1799(randomItem, 1 + RANDOM.nextInt(3));
            if (!serverPlayer.method_31548().method_7394(drop)) {
                serverPlayer.method_7328(drop, false);
            }
        }
        return class_1269.method_29236(level.field_9236);
    }
}
