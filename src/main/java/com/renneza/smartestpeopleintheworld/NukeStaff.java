/*
 * A held item that, when used while level.field_9236 is false, spawns 50 class_1541 entities
 * scattered above and around the player, then returns the held stack with a result built from that
 * same flag.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class NukeStaff extends class_1792 {
    private final Random random = new Random();

    public NukeStaff(class_1792.class_1793 properties) {
        super(properties);
    }

    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!level.field_9236) {
            for (int i = 0; i < 50; i++) {
                // The offset (r − 0.5) × 40 spans −20 to 20 on x and z; y falls between 10 and 40
                // above the player, and method_6967 receives a value from 30 to 59.
                double x = player.method_23317() + (random.nextDouble() - 0.5) * 40;
                double z = player.method_23321() + (random.nextDouble() - 0.5) * 40;
                double y = player.method_23318() + 10 + random.nextDouble() * 30;
                class_1541 tnt = new class_1541(level, x, y, z, null);
                tnt.method_6967(30 + random.nextInt(30));
                level.method_8649(tnt);
            }
        }

        return class_1271.method_29237(stack, level.field_9236);
    }
}
