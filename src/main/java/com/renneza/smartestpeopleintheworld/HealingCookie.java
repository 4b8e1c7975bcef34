/*
 * Makes an item that, when used on the server, heals the user by 10 health points. The held stack
 * is returned without being shrunk here.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class HealingCookie extends class_1792 {
    public HealingCookie(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!level.field_9236) {
            // Healing stops at the maximum health. From 5 it goes to 15, as ItemsTest checks.
            player.method_6025(10.0F);
        }
        // The same stack comes back, with a success result whose flag follows the level's client
        // flag, as in the other items here.
        return class_1271.method_29237(stack, level.field_9236);
    }
}
