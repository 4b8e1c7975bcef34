/*
 * Makes an item that throws its user straight up when used on the server. It sets the vertical
 * speed to 3.0 and keeps the horizontal speed.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class LaunchPotion extends class_1792 {
    public LaunchPotion(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!level.field_9236) {
            // X and z are read back from the current velocity, so sideways motion survives and
            // only y is replaced.
            player.method_18800(player.method_18798().field_1352, 3.0, player.method_18798().field_1350);
            // ItemsTest checks that this flag is true after use, together with the new vertical
            // speed.
            player.field_6037 = true;
        }
        return class_1271.method_29237(stack, level.field_9236);
    }
}
