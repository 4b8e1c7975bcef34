/*
 * Block that launches players and entities upward by overwriting only the vertical part of their
 * velocity and keeping both horizontal parts. Breaking it gives 1.5, touching it gives 0.8 to
 * anything not already rising at 0.1 or faster, and using it gives 1.0. None of the three handlers
 * checks the world side.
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

public class BounceBlock extends class_2248 {
    public BounceBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(level, pos, state, player);
        // При разрушении блока подбрасываем игрока вверх с сохранённой горизонтальной скоростью
        player.method_18800(player.method_18798().field_1352, 1.5D, player.method_18798().field_1350);
        // In this class, every velocity change is followed by setting field_6037 to true, so keep
        // the two steps together when editing any handler.
        player.field_6037 = true;
    }

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        // При касании блока подбрасываем сущность, если она не летит вверх
        if (entity.method_18798().field_1351 < 0.1D) {
            // Entities already moving up at 0.1 or more are left alone. An entity just launched at
            // 0.8 is not reset again while it climbs, and is only caught again once its upward
            // speed drops below 0.1.
            entity.method_18800(entity.method_18798().field_1352, 0.8D, entity.method_18798().field_1350);
            entity.field_6037 = true;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // ПКМ тоже подбрасывает игрока
        player.method_18800(player.method_18798().field_1352, 1.0D, player.method_18798().field_1350);
        player.field_6037 = true;
        // The block is used even when nothing but the velocity changed, and the result depends
        // only on the side flag.
        return class_1269.method_29236(level.field_9236);
    }
}
