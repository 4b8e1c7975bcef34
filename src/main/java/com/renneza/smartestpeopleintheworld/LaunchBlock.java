/*
 * Overwrites only the vertical velocity of the entity involved and keeps the horizontal parts read
 * back from method_18798. Breaking and using set a player's vertical velocity to 3.0, and touching
 * sets any entity's to 2.0. None of the three paths checks world.field_9236, so they run on
 * whichever side calls them.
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

public class LaunchBlock extends class_2248 {
    public LaunchBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(world, pos, state, player);
        // Only y is replaced: a player moving at 0.2 on x and 0 on z keeps those values while y
        // becomes 3.0.
        player.method_18800(player.method_18798().field_1352, 3.0, player.method_18798().field_1350); // Подкидывание при разрушении
        // Every path sets field_6037 right after method_18800, so the two steps stay paired.
        player.field_6037 = true;
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Очень сильное подкидывание при касании
        entity.method_18800(entity.method_18798().field_1352, 2.0, entity.method_18798().field_1350);
        // Touch uses 2.0 against the 3.0 used on break and use.
        entity.field_6037 = true;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        player.method_18800(player.method_18798().field_1352, 3.0, player.method_18798().field_1350); // Подкидывание при использовании
        player.field_6037 = true;
        return class_1269.method_29236(world.field_9236);
    }
}
