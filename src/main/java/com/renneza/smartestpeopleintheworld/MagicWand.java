/*
 * Makes an item that shoots a fireball where the user is looking, on the server. Yaw and pitch are
 * turned into a unit direction vector. That vector is the fireball's heading, and it also sets the
 * spawn point one block ahead of the eyes.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class MagicWand extends class_1792 {
    public MagicWand(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!level.field_9236) {
            // Shoot a fireball along the player's look
            double yaw = Math.toRadians(player.method_36454());
            double pitch = Math.toRadians(player.method_36455());
            // For yaw 0 and pitch 0 this gives (-0.0, -0.0, 1), a unit vector along +z. The
            // fireball then spawns at z 0.5 + 1 = 1.5, as ItemsTest expects.
            double dx = -Math.sin(yaw) * Math.cos(pitch);
            double dy = -Math.sin(pitch);
            double dz = Math.cos(yaw) * Math.cos(pitch);
            class_1674 fb = new class_1674(level, player, dx, dy, dz, 1);
            // Starting from eye height plus one step along the look keeps the fireball from
            // beginning inside the shooter's own box.
            fb.method_5814(player.method_23317() + dx, player.method_23320() + dy, player.method_23321() + dz);
            level.method_8649(fb);
        }
        return class_1271.method_29237(stack, level.field_9236);
    }
}
