/*
 * Applies the same three class_1294 effects, at amplifiers 4, 2 and 1, to whatever triggers the
 * block, but only while level.field_9236 is false. The player gets them with a duration of 200
 * from method_9576 (after super) and from method_9534. A class_1309 entity passed to method_9591
 * gets them with a duration of 100.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class ReverseBlock extends class_2248 {

    public ReverseBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(level, pos, state, player);
        if (!level.field_9236) {
            player.method_6092(new class_1293(class_1294.field_5909, 200, 4));
            player.method_6092(new class_1293(class_1294.field_5911, 200, 2));
            player.method_6092(new class_1293(class_1294.field_5916, 200, 1));
        }
    }

    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        // Entities that are not class_1309 fail the instanceof check and get nothing. This path
        // uses half the duration of the two player paths.
        if (!level.field_9236 && entity instanceof class_1309 living) {
            living.method_6092(new class_1293(class_1294.field_5909, 100, 4));
            living.method_6092(new class_1293(class_1294.field_5911, 100, 2));
            living.method_6092(new class_1293(class_1294.field_5916, 100, 1));
        }
    }

    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos,
                               class_1657 player, class_1268 hand, class_3965 hit) {
        if (!level.field_9236) {
            player.method_6092(new class_1293(class_1294.field_5909, 200, 4));
            player.method_6092(new class_1293(class_1294.field_5911, 200, 2));
            player.method_6092(new class_1293(class_1294.field_5916, 200, 1));
        }
        // Passes the same flag that guarded the effects into method_29236.
        return class_1269.method_29236(level.field_9236);
    }
}
