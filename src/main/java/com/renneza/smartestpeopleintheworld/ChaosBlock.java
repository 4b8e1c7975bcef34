/*
 * Block that gives a random status effect from a fixed table of twelve to the player who breaks or
 * uses it, and to any living entity touching it. Each of these applies only on the server side.
 * All three paths share one static Random and the same template table.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class ChaosBlock extends class_2248 {
    /**
     * A single Random is shared by every ChaosBlock instance and by all three handlers.
     */
    private static final Random RANDOM = new Random();
    
    /**
     * Templates with fixed duration and amplifier, for example 100 ticks at amplifier 2. The
     * shortest is 40 ticks at amplifier 5. Handlers wrap the chosen template in a new class_1293
     * built from it rather than passing the array element itself.
     */
    private static final class_1293[] EFFECTS = {
        new class_1293(class_1294.field_5899, 100, 1),
        new class_1293(class_1294.field_5911, 100, 1),
        new class_1293(class_1294.field_5909, 100, 2),
        new class_1293(class_1294.field_5901, 100, 2),
        new class_1293(class_1294.field_5919, 60, 0),
        new class_1293(class_1294.field_5903, 100, 2),
        new class_1293(class_1294.field_5920, 60, 1),
        new class_1293(class_1294.field_5902, 40, 5),
        new class_1293(class_1294.field_5913, 100, 5),
        new class_1293(class_1294.field_5904, 100, 4),
        new class_1293(class_1294.field_5910, 100, 2),
        new class_1293(class_1294.field_5924, 100, 2)
    };

    public ChaosBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(level, pos, state, player);
        if (!level.field_9236) {
            // nextInt(EFFECTS.length) yields 0 to 11, so each entry has an equal one-in-twelve
            // chance and the index stays inside the array.
            player.method_6092(new class_1293(EFFECTS[RANDOM.nextInt(EFFECTS.length)]));
        }
    }

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        // Entities that are not class_1309 get nothing, and neither does the client side.
        if (!level.field_9236 && entity instanceof class_1309 living) {
            living.method_6092(new class_1293(EFFECTS[RANDOM.nextInt(EFFECTS.length)]));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!level.field_9236) {
            player.method_6092(new class_1293(EFFECTS[RANDOM.nextInt(EFFECTS.length)]));
        }
        // The same side-dependent result is returned whether or not an effect was applied.
        return class_1269.method_29236(level.field_9236);
    }
}
