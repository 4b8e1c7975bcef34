/*
 * Calls method_6025 on the player who breaks or uses this block with 10.0F, and on any touching
 * class_1309 with 2.0F, which the inline comments call healing. All three paths return early where
 * world.field_9236 is true, so the effect happens on one side only.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class HealBlock extends class_2248 {
    public HealBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(world, pos, state, player);
        if (!world.field_9236) {
            player.method_6025(10.0F); // Вылечить при разрушении
        }
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Any entity that is not a class_1309 is ignored.
        if (entity instanceof class_1309 living) {
            // Contact repeats while the entity stays on the block, so the entity gains 2.0F per
            // call until method_6032 reaches method_6063, and nothing after that.
            if (!world.field_9236 && living.method_6032() < living.method_6063()) {
                living.method_6025(2.0F); // При касании отхиливает по немного
            }
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            player.method_6025(10.0F);
        }
        return class_1269.method_29236(world.field_9236);
    }
}
