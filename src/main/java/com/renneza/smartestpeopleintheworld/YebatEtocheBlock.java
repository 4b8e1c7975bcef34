/*
 * Block subclass that plays the sound event built from the id "11d" and scatters random items.
 * method_9576 calls triggerYebat, which plays the sound at volume 5.0 and pitch 0.8 and flings 192
 * full stacks picked from ALL_ITEMS upward and outward. method_9534 only plays the sound, at pitch
 * 1.5. method_9514 replays it at volume 1.0 on some calls when a player is near. The static RANDOM
 * drives the item picks and velocities, while method_9514 draws from the class_5819 it is given.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class YebatEtocheBlock extends class_2248 {
    /**
     * Static, so one instance serves every block of this type; triggerYebat draws item indices,
     * angles and speeds from it.
     */
    public static final Random RANDOM = new Random();
    /**
     * Built once when the class loads; all three hooks that play a sound reuse this one event.
     */
    private static final class_3414 SOUND_11D = class_3414.method_47908(new class_2960("smartestpeopleintheworld", "11d"));

    /**
     * Pool of 56 item constants sampled uniformly and with repeats by triggerYebat; an item listed
     * twice would have double the odds of any other.
     */
    public static final class_1792[] ALL_ITEMS = {
        class_1802.field_8477, class_1802.field_8687, class_1802.field_8695, class_1802.field_8620,
        class_1802.field_8713, class_1802.field_8725, class_1802.field_8759, class_1802.field_22021,
        class_1802.field_8634, class_1802.field_8894, class_1802.field_8790, class_1802.field_38746,
        class_1802.field_27063, class_1802.field_8434, class_1802.field_8662, class_1802.field_8803,
        class_1802.field_8606, class_1802.field_8276, class_1802.field_8680, class_1802.field_8054,
        class_1802.field_8449, class_1802.field_8287, class_1802.field_8448, class_1802.field_8175,
        class_1802.field_8719, class_1802.field_8288, class_1802.field_8367, class_1802.field_8463,
        class_1802.field_8137, class_1802.field_8207, class_1802.field_8613, class_1802.field_8815,
        class_1802.field_8864, class_1802.field_8090, class_1802.field_8547, class_1802.field_8301,
        class_1802.field_8639, class_1802.field_8668, class_1802.field_8140, class_1802.field_8791,
        class_1802.field_8712, class_1802.field_41304, class_1802.field_8470, class_1802.field_8398,
        class_1802.field_8681, class_1802.field_22020, class_1802.field_8603, class_1802.field_8733,
        class_1802.field_8494, class_1802.field_8773, class_1802.field_22421, class_1802.field_8281,
        class_1802.field_8542, class_1802.field_8866, class_1802.field_8238, class_1802.field_16538
    };

    public YebatEtocheBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        super.method_9576(world, pos, state, player);
        // Runs after the superclass hook, so its work completes before the sound and item burst.
        triggerYebat(world, pos, player);
    }

    /**
     * Answers true for every state passed in.
     */
    public boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        super.method_9514(state, world, pos, random);
        // Past this test only on calls where field_9236 is false and random.method_43048(5)
        // returns 0; other calls do nothing beyond the superclass work.
        if (!world.field_9236 && random.method_43048(5) == 0) {
            // Play the sound once if any player is within 10 blocks
            for (class_1657 player : world.method_18456()) {
                double dx = player.method_23317() - (pos.method_10263() + 0.5);
                double dy = player.method_23318() - (pos.method_10264() + 0.5);
                double dz = player.method_23321() - (pos.method_10260() + 0.5);
                // Straight-line distance from the player to the block's centre, which is the block
                // coordinates plus 0.5; a player offset (6, 0, 8) from the centre is exactly 10
                // away and does not count, since the test below is strict.
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                if (dist < 10) {
                    // Centred on the block at volume 1.0 and pitch 1.0, quieter than the 5.0 used
                    // by triggerYebat and method_9534.
                    world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, SOUND_11D, class_3419.field_15245, 1.0f, 1.0f);
                    break;
                }
            }
        }
    }

    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
        // Adds nothing to the superclass behaviour; the item burst comes from method_9576, not
        // from this hook.
        super.method_9556(world, player, pos, state, blockEntity, tool);
    }

    /**
     * Requires field_9236 to be false and the world to be a class_3218; otherwise nothing happens.
     * Each call spawns 192 item entities holding 64 items each, which is 12,288 items per trigger.
     */
    private void triggerYebat(class_1937 world, class_2338 pos, class_1657 player) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            serverWorld.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, SOUND_11D, class_3419.field_15245, 5.0f, 0.8f);
            for (int i = 0; i < 192; i++) {
                // nextInt(ALL_ITEMS.length) gives an index in [0, 56), so every entry can be
                // chosen, and the picks are independent, so the same item can come up many times.
                class_1792 randomItem = ALL_ITEMS[RANDOM.nextInt(ALL_ITEMS.length)];
                class_1799 dropStack = new class_1799(randomItem, 64);
                class_2487 tag = dropStack.method_7948();
                // Every dropped stack carries the boolean key smartestpeopleintheworld:yebat_drop
                // set to true, which marks it as coming from this block.
                tag.method_10556("smartestpeopleintheworld:yebat_drop", true);
                // Spawned at the block's horizontal centre and one unit above its base y.
                class_1542 itemEntity = new class_1542(
                    world,
                    pos.method_10263() + 0.5,
                    pos.method_10264() + 1.0,
                    pos.method_10260() + 0.5,
                    dropStack
                );
                // Fling the stack outward in a random horizontal direction
                double angle = RANDOM.nextDouble() * Math.PI * 2;
                // Sideways speed lies in [0.5, 2.0); a nextDouble of 0.5 gives 1.25, which cos and
                // sin of the angle split between x and z so that the total sideways speed stays
                // 1.25.
                double speed = 0.5 + RANDOM.nextDouble() * 1.5;
                // The vertical component lies in [0.3, 0.8), so every stack starts out moving
                // upward.
                itemEntity.method_18800(
                    Math.cos(angle) * speed,
                    0.3 + RANDOM.nextDouble() * 0.5,
                    Math.sin(angle) * speed
                );
                // method_6982 receives 100 before method_8649 adds the entity to the world.
                itemEntity.method_6982(100);
                world.method_8649(itemEntity);
            }
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // Same sound event as triggerYebat at volume 5.0 but at pitch 1.5, and no items are
            // dropped.
            serverWorld.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, SOUND_11D, class_3419.field_15245, 5.0f, 1.5f);
        }
        // As in SpinBlock, the result passed to method_29236 follows field_9236.
        return class_1269.method_29236(world.field_9236);
    }
}
