/*
 * Applies method_5639 to whoever breaks, uses or touches this block, and the inline comments say
 * that sets them on fire. Breaking and using pass 8 and run only when world.field_9236 is false.
 * Touching passes 5 and has no side check, so it runs on both sides.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class FireBlock extends class_2248 {
    public FireBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(world, pos, state, player);
        // Skipping the side where field_9236 is true applies the effect once, after super has
        // finished its own break handling.
        if (!world.field_9236) {
            player.method_5639(8); // Поджигает при разрушении
        }
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        entity.method_5639(5); // При касании поджигает
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            player.method_5639(8);
        }
        // The result comes from field_9236, so the two sides report a different outcome for the
        // same click.
        return class_1269.method_29236(world.field_9236);
    }
}
