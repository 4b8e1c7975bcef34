/*
 * Block that, when broken on the server side, spawns ten primed TNT entities scattered around its
 * centre. The TNT is linked to the breaking player and has random fuses.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1541;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class DaBlock extends class_2248 {
    private static final Random RANDOM = new Random();

    public DaBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(level, pos, state, player);
        if (!level.field_9236) {
            for (int i = 0; i < 10; i++) {
                // (nextDouble() - 0.5) * 6 places each TNT within 3 blocks of the centre on x and
                // z; for example, 0.9 gives +2.4. The height stays at the block's middle.
                double dx = (RANDOM.nextDouble() - 0.5) * 6;
                double dz = (RANDOM.nextDouble() - 0.5) * 6;
                class_1541 tnt = new class_1541(level, pos.method_10263() + 0.5 + dx,
                        pos.method_10264() + 0.5, pos.method_10260() + 0.5 + dz, player);
                // The fuse is 20 to 59 ticks, so the ten blasts are spread over time rather than
                // simultaneous.
                tnt.method_6967(20 + RANDOM.nextInt(40));
                level.method_8649(tnt);
            }
        }
    }
}
