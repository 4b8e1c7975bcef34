/*
 * Item whose method_7873 hook spawns ten class_1541 entities at the target's position, each with a
 * random velocity, and always returns true.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class TntSword extends class_1792 {
    private final Random random = new Random();

    public TntSword(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = target.method_37908();
        if (!world.field_9236) {
            for (int i = 0; i < 10; i++) {
                class_1541 tnt = new class_1541(world, target.method_23317(), target.method_23318(), target.method_23321(), null);
                // x and z each fall in [-1, 1) from (nextDouble - 0.5) * 2, and y falls in [0, 2),
                // so no entity starts moving downward.
                tnt.method_18800((random.nextDouble() - 0.5) * 2, random.nextDouble() * 2, (random.nextDouble() - 0.5) * 2);
                world.method_8649(tnt);
            }
        }
        return true;
    }
}
