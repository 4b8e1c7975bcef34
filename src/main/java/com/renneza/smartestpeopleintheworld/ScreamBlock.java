/*
 * Plays field_15136 in category field_15245 at the block's position, at volume and pitch 1.0, from
 * three triggers: method_9576 after super, method_9514, and method_9534. Each trigger plays only
 * while level.field_9236 is false.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class ScreamBlock extends class_2248 {

    public ScreamBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(level, pos, state, player);
        if (!level.field_9236) {
            level.method_8396(null, pos, class_3417.field_15136, class_3419.field_15245, 1.0F, 1.0F);
        }
    }

    /**
     * Returns true for every state; nothing in this class reads it.
     */
    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        if (!level.field_9236) {
            level.method_8396(null, pos, class_3417.field_15136, class_3419.field_15245, 1.0F, 1.0F);
        }
    }

    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, 
                               class_1657 player, class_1268 hand, class_3965 hit) {
        if (!level.field_9236) {
            level.method_8396(null, pos, class_3417.field_15136, class_3419.field_15245, 1.0F, 1.0F);
        }
        return class_1269.method_29236(level.field_9236);
    }
}
