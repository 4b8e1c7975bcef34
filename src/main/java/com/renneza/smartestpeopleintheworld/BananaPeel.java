/*
 * Item that, when used, looks for a living entity along the player's line of sight within about
 * five blocks and, on the server side only, gives the first one hit two status effects for 100
 * ticks (amplifiers 2 and 1). If no living entity is in reach, the same two effects land on the
 * user instead. The held stack is returned with a result that depends on the side flag.
 */
package com.renneza.smartestpeopleintheworld;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3966;

public class BananaPeel extends class_1792 {
    public BananaPeel(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!level.field_9236) {
            // The look vector scaled by 5.0 sets the reach. The ray runs from the eye position to
            // eye plus this vector, and the search box is the player's box stretched along it and
            // grown by 1.0 on every side.
            class_243 look = player.method_5828(1.0f).method_1021(5.0);
            class_239 rayOriginal = class_1675.method_18077(level, player, player.method_33571(), player.method_33571().method_1019(look),
                player.method_5829().method_18804(look).method_1014(1.0), entity -> entity instanceof class_1309);
            class_1297 targetEntity = null;
            if (rayOriginal instanceof class_3966 entityHit) {
                targetEntity = entityHit.method_17782();
            }

            // A miss, a block hit or any other non-entity result leaves targetEntity null, so the
            // effects fall back on the user.
            if (targetEntity instanceof class_1309 living) {
                living.method_6092(new class_1293(class_1294.field_5909, 100, 2));
                living.method_6092(new class_1293(class_1294.field_5901, 100, 1));
            } else {
                player.method_6092(new class_1293(class_1294.field_5909, 100, 2));
                player.method_6092(new class_1293(class_1294.field_5901, 100, 1));
            }
        }
        // The result flag is the same side flag tested above, so both sides return a matching
        // result for the same stack.
        return class_1271.method_29237(stack, level.field_9236);
    }
}
