/*
 * Makes a block that calls down lightning on whoever interacts with it, on the server only.
 * Breaking, stepping on and using all go through strike(). Each of them spawns one lightning
 * entity at the position of that entity, not at the block.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class LightningBlock extends class_2248 {
    public LightningBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // The parent's break handling runs first, so the block still breaks as usual before the
        // strike.
        super.method_9576(world, pos, state, player);
        if (!world.field_9236) {
            strike(world, player);
        }
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        if (!world.field_9236) {
            strike(world, entity);
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236) {
            strike(world, player);
        }
        // Lightning is only spawned on the server, yet both sides get a result chosen by the
        // client flag.
        return class_1269.method_29236(world.field_9236);
    }

    private static void strike(class_1937 world, class_1297 target) {
        // The entity type's factory can give null, in which case nothing is spawned and the caller
        // carries on.
        class_1297 lightning = class_1299.field_6112.method_5883(world);
        if (lightning != null) {
            // The target's feet position is used. A player standing at 0.5,64,0.5 above the block
            // at y 63 is struck at 64.0, not at the block.
            lightning.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
            world.method_8649(lightning);
        }
    }
}
