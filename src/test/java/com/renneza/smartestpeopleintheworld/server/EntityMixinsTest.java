/*
 * Each test starts a fresh Game in the temporary folder and checks one behaviour of the overworld
 * or nether. The behaviours are which explosions add primed class_1541, the sound of opening a
 * chest, and attribute values after method_5943. The rest are the greeting on entering the
 * field_25180 world, the blocks under the player before and after a step, and what becomes of
 * added class_1613. all() filters the world's entity list by class, and finalised() reads four
 * numbers from a fresh mob after method_5943.
 */
package com.renneza.smartestpeopleintheworld.server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.Game;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_1541;
import net.minecraft.class_1613;
import net.minecraft.class_1639;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Jobs 28, 29, 36, 38, 42, 43: explosions, chests, spawns, the nether greeting, steps and skeletons.
class EntityMixinsTest {
    @TempDir
    Path dir;

    private static <T> List<T> all(class_3218 w, Class<T> type) {
        // Keeps the world's order, so comparisons of these lists also check order.
        return w.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    // Speed, max health, health and attack damage of a mob of the type once its spawn is finalised.
    private static double[] finalised(class_3218 w, class_1299<? extends class_1308> type) {
        class_1308 mob = type.method_5883(w);
        // Finalised with the local difficulty at the mob's own position and reason field_16459,
        // passing null for the last two arguments.
        mob.method_5943(w, w.method_8404(mob.method_24515()), class_3730.field_16459, null, null);
        // field_23721 can be absent, as the cow row expects, so a null attribute reads as 0
        // instead of throwing.
        class_1324 damage = mob.method_5996(class_5134.field_23721);
        return new double[] {mob.method_5996(class_5134.field_23719).method_6201(), mob.method_6063(), mob.method_6032(),
            damage == null ? 0 : damage.method_6201()};
    }

    @Test
    void onlyACreepersExplosionAddsTwentyFivePrimedTnt() {
        class_3218 w = Game.start(dir).overworld();
        // An explosion whose source is a field_6079 entity must add no TNT.
        w.method_8437(class_1299.field_6079.method_5883(w), 0, 64, 0, 3, class_1937.class_7867.field_40888);
        assertEquals(List.of(), all(w, class_1541.class));
        w.method_8437(class_1299.field_6046.method_5883(w), 100, 64, 0, 3, class_1937.class_7867.field_40888);
        List<class_1541> tnt = all(w, class_1541.class);
        // The field_6046 explosion at 100, 64 must add 25 TNT, each within 25 blocks on x and 10
        // on y of that point, with method_6969 from 5 to 19.
        assertEquals(25, tnt.size());
        assertTrue(tnt.stream().allMatch(t -> Math.abs(t.method_23317() - 100) <= 25 && Math.abs(t.method_23318() - 64) <= 10
            && t.method_6969() >= 5 && t.method_6969() < 20));
    }

    @Test
    void openingAChestPlaysTheChestSoundAtIt() {
        Game g = Game.start(dir);
        class_2338 pos = new class_2338(5, 64, 5);
        g.overworld().method_8501(pos, class_2246.field_10034.method_9564());
        ((class_2595) g.overworld().method_8321(pos)).method_5435(g.player());
        // The sound sits at the block's centre, 0.5 added to each coordinate, in field_15245 with
        // 1 and 0.5f, and must be the only sound recorded.
        assertEquals(List.of(new class_1937.Sound(class_3417.field_14982.method_14833(), 5.5, 64.5, 5.5, class_3419.field_15245, 1, 0.5f)),
            g.overworld().sounds);
    }

    @Test
    void finalisingASpawnBuffsSpeedHealthAndDamageByKind() {
        class_3218 w = Game.start(dir).overworld();
        // Each row is speed, max health, health and damage; health equal to max health means the
        // mob starts full. The cow still gets a speed of 0.5.
        assertArrayEquals(new double[] {0.5, 30, 30, 3}, finalised(w, class_1299.field_6051)); // zombie
        assertArrayEquals(new double[] {0.5, 60, 60, 2}, finalised(w, class_1299.field_6046)); // creeper
        assertArrayEquals(new double[] {0.5, 60, 60, 6}, finalised(w, class_1299.field_6079)); // spider
        assertArrayEquals(new double[] {0.5, 10, 10, 0}, finalised(w, class_1299.field_6085)); // cow
    }

    @Test
    void enteringTheNetherSendsTheGreetingOnce() {
        Game g = Game.start(dir);
        class_3222 p = g.player();
        // Two ticks before the move and three after it; the list must hold exactly one message, so
        // later ticks in that world do not repeat it.
        g.tick(2);
        p.method_14251(g.server().method_3847(class_1937.field_25180), 0.5, 64, 0.5, 0, 0);
        g.tick(3);
        assertEquals(List.of("Привет нахуй тебе в ад там все хуево"), p.messages.stream().map(class_2561::getString).toList());
    }

    @Test
    void blockUnderThePlayerChangesWhenItStepsOntoANewOne() {
        Game g = Game.start(dir);
        class_3218 w = g.overworld();
        class_2680 andesite = class_2246.field_10115.method_9564();
        class_2338 under = new class_2338(0, 63, 0);
        class_2338 next = new class_2338(1, 63, 0);
        w.method_8501(under, andesite);
        g.tick(1);
        // One tick with the player above 0,63,0 must turn the andesite there into some other block
        // that is not air.
        assertFalse(w.method_8320(under).method_27852(class_2246.field_10115) || w.method_8320(under).method_26215());
        w.method_8501(under, andesite);
        w.method_8501(next, class_2246.field_9987.method_9564());
        // This tick runs with both blocks placed and the player still above the first one.
        g.tick(1);
        g.player().method_5814(1.5, 64, 0.5);
        g.tick(1);
        // After the move to 1.5, 64, 0.5 and one tick, both the andesite left behind and the
        // field_9987 block under the player must be unchanged.
        assertEquals(List.of(andesite, class_2246.field_9987.method_9564()), List.of(w.method_8320(under), w.method_8320(next)));
    }

    @Test
    void aSkeletonAddedBecomesOneWitherSkeletonWhileWitherSkeletonsStay() {
        class_3218 w = Game.start(dir).overworld();
        class_1613 skeleton = class_1299.field_6137.method_5883(w);
        skeleton.method_5808(7, 64, 3, 90, 0);
        w.method_8649(skeleton);
        // The added class_1613 never remains in the world. A single class_1639 replaces it with
        // the same x of 7 and yaw of 90 set by method_5808.
        assertEquals(List.of(), all(w, class_1613.class));
        List<class_1639> withers = all(w, class_1639.class);
        assertEquals(1, withers.size());
        assertTrue(withers.get(0).method_23317() == 7 && withers.get(0).method_36454() == 90);
        class_1639 own = class_1299.field_6076.method_5883(w);
        w.method_8649(own);
        // A class_1639 added directly stays as itself, listed after the replacement.
        assertEquals(List.of(withers.get(0), own), all(w, class_1639.class));
    }
}
