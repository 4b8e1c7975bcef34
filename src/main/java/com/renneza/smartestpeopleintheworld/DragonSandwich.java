/*
 * Item that, when used on the server side, teleports the player to a random spot within 100 blocks
 * on x and z at the current height, then returns the held stack.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class DragonSandwich extends class_1792 {
    private final Random random = new Random();

    public DragonSandwich(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!level.field_9236) {
            // Teleport the player a random distance away, keeping the current height
            double x = player.method_23317() + (random.nextDouble() - 0.5D) * 200;
            // (nextDouble() - 0.5D) * 200 gives -100 to +100; for example, 0.25 moves the player
            // 50 blocks toward negative z.
            double z = player.method_23321() + (random.nextDouble() - 0.5D) * 200;
            player.method_5859(x, player.method_23318(), z);
        }
        return class_1271.method_29237(stack, level.field_9236);
    }
}
