/*
 * Item that, when used on the server side, gives its user one effect picked at random from a table
 * of fifteen types. The effect lasts 200 ticks at a random amplifier, and the item then returns
 * the held stack.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class ChaosWand extends class_1792 {
    /**
     * These are effect types only. Duration and strength are chosen at use time, unlike the fixed
     * instances in ChaosBlock.
     */
    private static final class_1291[] EFFECTS = {
        class_1294.field_5904,
        class_1294.field_5913,
        class_1294.field_5909,
        class_1294.field_5901,
        class_1294.field_5919,
        class_1294.field_5925,
        class_1294.field_5916,
        class_1294.field_5899,
        class_1294.field_5920,
        class_1294.field_5912,
        class_1294.field_5902,
        class_1294.field_18980,
        class_1294.field_16595,
        class_1294.field_5908,
        class_1294.field_5926
    };

    /**
     * Per-instance Random, so each wand object draws from its own sequence.
     */
    private final Random random = new Random();

    public ChaosWand(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!level.field_9236) {
            // Apply a random effect to the user
            class_1291 effect = EFFECTS[random.nextInt(EFFECTS.length)];
            // nextInt(3) gives amplifier 0, 1 or 2, each with a one-in-three chance.
            int amplifier = random.nextInt(3);
            player.method_6092(new class_1293(effect, 200, amplifier));
        }
        return class_1271.method_29237(stack, level.field_9236);
    }
}
