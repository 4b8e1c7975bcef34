/*
 * An item that, when used while level.field_9236 is false, plays field_15136 in category
 * field_15248 at the player's x, y and z with volume 10.0 and pitch 1.0, then returns the held
 * stack with a result built from that flag.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ScreamOrb extends class_1792 {
    public ScreamOrb(class_1792.class_1793 properties) {
        super(properties);
    }

    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!level.field_9236) {
            level.method_43128(
                null,
                player.method_23317(),
                player.method_23318(),
                player.method_23321(),
                class_3417.field_15136,
                class_3419.field_15248,
                10.0F,
                1.0F
            );
        }
        
        return class_1271.method_29237(stack, level.field_9236);
    }
}
