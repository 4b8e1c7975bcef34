/*
 * Block whose harvest starts a server-side barrage. A sound plays for every player within 64
 * blocks of the breaker, 400 primed TNT fall from above over a 50-block square, and 40 mobs from a
 * fixed list of eight types spawn around the spot. All of this runs from the harvest hook after
 * the normal harvest logic, and only when the world is a class_3218.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4970;

public class DoomBlock extends class_2248 {
    private static final Random RANDOM = new Random();
    /**
     * Sound event built from the mod namespace and the path nk_fracture.
     */
    private static final class_3414 MUSIC = class_3414.method_47908(new class_2960(
            "smartestpeopleintheworld", "nk_fracture"));

    /**
     * triggerDoom casts each created entity to class_1588, so every entry here must produce that
     * type or the cast throws ClassCastException.
     */
    private static final class_1299<?>[] HOSTILE_MOBS = {
            class_1299.field_6051,
            class_1299.field_6137,
            class_1299.field_6046,
            class_1299.field_6079,
            class_1299.field_6091,
            class_1299.field_6145,
            class_1299.field_6105,
            class_1299.field_6117
    };

    public DoomBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9556(class_1937 level, class_1657 player, class_2338 pos, class_2680 state,
            class_2586 blockEntity, class_1799 tool) {
        super.method_9556(level, player, pos, state, blockEntity, tool);
        // Called after super, so the normal harvest handling has already run.
        triggerDoom(level, pos, player);
    }

    private void triggerDoom(class_1937 level, class_2338 pos, class_1657 player) {
        // Both checks must pass; serverLevel is needed for the mob initialisation call below.
        if (level.field_9236 || !(level instanceof class_3218 serverLevel)) {
            return;
        }

        // Play music for nearby players
        for (class_1657 p : level.method_18456()) {
            // Distance is measured to the breaker, not to the block. The sound plays at each
            // listener's own position at volume 3.0 and pitch 1.0.
            if (p.method_5739(player) < 64.0f) {
                level.method_8396(null, p.method_24515(), MUSIC,
                        class_3419.field_15253, 3.0f, 1.0f);
            }
        }

        // Spawn rain of primed TNT from sky
        for (int i = 0; i < 400; i++) {
            // Offsets span plus or minus 25 around the block centre, and heights run 30 to 60
            // above the block; for example, nextDouble 0.5 puts a TNT at block y plus 45.
            double dx = (RANDOM.nextDouble() - 0.5) * 50;
            double dz = (RANDOM.nextDouble() - 0.5) * 50;
            double dy = pos.method_10264() + 30 + RANDOM.nextDouble() * 30;
            class_1541 tnt = new class_1541(level, pos.method_10263() + 0.5 + dx, dy, pos.method_10260() + 0.5 + dz, null);
            // Fuses run from 10 to 1199 ticks, so explosions keep coming for up to about a minute
            // after the break.
            tnt.method_6967(10 + RANDOM.nextInt(1190));
            // Each TNT starts falling at 0.5 to 0.8 per tick, with up to 0.25 sideways drift on x
            // and z.
            tnt.method_18800((RANDOM.nextDouble() - 0.5) * 0.5, -0.5 - RANDOM.nextDouble() * 0.3,
                    (RANDOM.nextDouble() - 0.5) * 0.5);
            level.method_8649(tnt);
        }

        // Spawn hostile mobs nearby
        for (int i = 0; i < 40; i++) {
            class_1299<?> mobType = HOSTILE_MOBS[RANDOM.nextInt(HOSTILE_MOBS.length)];
            // Mobs are placed within plus or minus 12.5 of the block corner on x and z, at the
            // block's own y, with a random yaw from 0 to 360.
            double sx = pos.method_10263() + (RANDOM.nextDouble() - 0.5) * 25;
            double sz = pos.method_10260() + (RANDOM.nextDouble() - 0.5) * 25;
            class_1588 mob = (class_1588) mobType.method_5883(level);
            // A null result skips that mob, so fewer than 40 may appear.
            if (mob != null) {
                mob.method_5808(sx, pos.method_10264(), sz, RANDOM.nextFloat() * 360, 0);
                // Each mob is initialised with the local difficulty at its position and spawn
                // reason field_16471 before it is added to the world.
                mob.method_5943(serverLevel, serverLevel.method_8404(mob.method_24515()),
                        class_3730.field_16471, null, null);
                level.method_8649(mob);
            }
        }
    }
}
