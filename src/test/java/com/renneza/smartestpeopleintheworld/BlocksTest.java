/*
 * Drives each of the mod's blocks by calling its hooks directly at POS. Each test gets a fresh
 * server in a temporary save folder, with one player at 0.5,64,0.5. Results are read back from the
 * overworld's entity list, its recorded sounds, the player's inventory and each entity's effects.
 * The helpers push, launches and effects share one order of calls: a break by the player, then a
 * step by a cow, then a use. Only the server level is changed, and the last test checks that a
 * client level leaves everything untouched.
 */
package com.renneza.smartestpeopleintheworld;

import static com.renneza.smartestpeopleintheworld.SmartestPeopleInTheWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Jobs 2 to 13: the mod's blocks, broken, stepped on, used and ticked as the game calls them.
class BlocksTest {
    /**
     * This is the block under the player's feet at y 64. Sounds centred on it therefore show as
     * 0.5,63.5,0.5.
     */
    static final class_2338 POS = new class_2338(0, 63, 0);
    static final class_1268 MAIN = class_1268.field_5808;
    /**
     * Only these three effects have names. Any other effect formats as "null" in fx, so the tests
     * that use fx expect only these three.
     */
    static final Map<class_1291, String> NAMES = Map.of(class_1294.field_5916, "nausea",
        class_1294.field_5909, "slowness", class_1294.field_5911, "weakness");
    /**
     * JUnit gives each test its own folder, so no save data carries over between tests.
     */
    @TempDir Path dir;
    Game g;
    class_3218 w;
    class_3222 p;

    @BeforeEach
    void start() {
        g = Game.start(dir);
        w = g.overworld();
        p = g.player();
    }

    class_1429 cow() {
        // The cow stands at 5,64,5, about 6.4 blocks from the player, and is the non-player target
        // for step hooks.
        class_1429 c = class_1299.field_6085.method_5883(w);
        c.method_5814(5, 64, 5);
        w.method_8649(c);
        return c;
    }

    static String sound(class_1937.Sound s) {
        return s.id().method_12832() + "@" + s.x() + "," + s.y() + "," + s.z() + " " + s.volume() + "/" + s.pitch();
    }

    static String fx(class_1309 e) {
        // Each effect becomes "name duration/amplifier". The list is sorted, so the string does
        // not depend on the order of the effect collection.
        return e.method_6026().stream().map(i -> NAMES.get(i.method_5579()) + " " + i.method_5584() + "/" + i.method_5578())
            .sorted().toList().toString();
    }

    int held() {
        // This sums the counts across every main-inventory slot. When all 36 slots hold 64 items,
        // it returns 2304.
        return p.method_31548().field_7547.stream().mapToInt(class_1799::method_7947).sum();
    }

    @Test
    void randomOreGivesOneToThreeItemsOnBreakAndUse() {
        class_2248 b = NETHER_RANDOM_ORE;
        // The block entity is null and the tool is the empty stack, which is enough for the hooks
        // under test.
        b.method_9556(w, p, POS, b.method_9564(), null, class_1799.field_8037);
        int broken = held();
        assertTrue(broken >= 1 && broken <= 3, "" + broken);
        b.method_9534(b.method_9564(), w, POS, p, MAIN, null);
        // A use adds a further 1 to 3 items. No item entity in the world means everything went
        // into the inventory.
        assertTrue(held() - broken >= 1 && held() - broken <= 3);
        assertTrue(g.all(class_1542.class).isEmpty());
    }

    @Test
    void randomOreDropsTheItemWhenTheInventoryIsFull() {
        // Every main slot is filled to 64, so nothing from the ore can fit.
        p.method_31548().field_7547.replaceAll(s -> new class_1799(class_1802.field_8477, 64));
        NETHER_RANDOM_ORE.method_9556(w, p, POS, NETHER_RANDOM_ORE.method_9564(), null, class_1799.field_8037);
        List<class_1542> drops = g.all(class_1542.class);
        assertEquals(1, drops.size());
        int n = drops.get(0).method_6983().method_7947();
        assertTrue(n >= 1 && n <= 3);
        // A full inventory stays at 36 × 64, and the ore's items appear as the one drop checked
        // above.
        assertEquals(36 * 64, held());
    }

    @Test
    void yebatEtocheFlingsStacksAndPlaysItsSound() {
        class_2248 b = YEBAT_ETOCHE;
        class_2680 st = b.method_9564();
        b.method_9576(w, POS, st, p); // a survival break: the game calls both
        b.method_9556(w, p, POS, st, null, class_1799.field_8037);
        List<class_1542> items = g.all(class_1542.class);
        // There are 192 item entities, each a stack of 64 that carries the mod's drop tag.
        assertEquals(192, items.size());
        items.forEach(i -> assertTrue(i.method_6983().method_7947() == 64
            && i.method_6983().method_7969().method_10577("smartestpeopleintheworld:yebat_drop")));
        b.method_9534(st, w, POS, p, MAIN, null);
        // A use plays the sound twice at volume 5, once at pitch 0.8 and once at 1.5.
        assertEquals(List.of("11d@0.5,63.5,0.5 5.0/0.8", "11d@0.5,63.5,0.5 5.0/1.5"), w.sounds.stream().map(BlocksTest::sound).toList());
        w.sounds.clear();
        assertTrue(b.method_9542(st), "the game random-ticks it");
        // A fixed seed makes the number of ticks that play the sound repeatable. The assertion
        // below only needs somewhere between 1 and 49 of the 50 ticks.
        class_5819 random = new class_5819(4);
        for (int i = 0; i < 50; i++) {
            b.method_9514(st, w, POS, random);
        }
        int near = w.sounds.size();
        assertTrue(near > 0 && near < 50, "" + near);
        assertEquals("11d@0.5,63.5,0.5 1.0/1.0", sound(w.sounds.get(0)));
        // Once the only player is 10 blocks away, 50 more random ticks add no sound.
        p.method_5814(10.5, 64, 0.5);
        for (int i = 0; i < 50; i++) {
            b.method_9514(st, w, POS, random);
        }
        assertEquals(near, w.sounds.size());
    }

    @Test
    void daBlockPrimesTenTntAroundIt() {
        // A break on its own is enough. It gives 10 TNT within 3 blocks of the block's centre at y
        // 63.5, with fuses from 20 to 59 ticks, owned by the breaker.
        DA_BLOCK.method_9576(w, POS, DA_BLOCK.method_9564(), p);
        List<class_1541> tnt = g.all(class_1541.class);
        assertEquals(10, tnt.size());
        tnt.forEach(t -> assertTrue(Math.abs(t.method_23317() - 0.5) <= 3 && Math.abs(t.method_23321() - 0.5) <= 3
            && t.method_23318() == 63.5 && t.method_6969() >= 20 && t.method_6969() < 60 && t.method_6970() == p));
    }

    /**
     * The entity starts falling at (0.2, -0.5, 0.1) with the flag cleared. The hook must keep x
     * and z, replace y with vy, and set the flag.
     */
    void push(class_1297 e, Runnable hook, double vy) {
        e.method_18800(0.2, -0.5, 0.1);
        e.field_6037 = false;
        hook.run();
        class_243 v = e.method_18798();
        assertEquals(List.of(0.2, vy, 0.1, true), List.of(v.field_1352, v.field_1351, v.field_1350, e.field_6037));
    }

    void launches(class_2248 b, double onBreak, double onStep, double onUse) {
        // The hooks run in a fixed order: a break by the player, a step by a cow, and a use by the
        // same player.
        class_2680 st = b.method_9564();
        class_1429 c = cow();
        push(p, () -> b.method_9576(w, POS, st, p), onBreak);
        push(c, () -> b.method_9591(w, POS, st, c), onStep);
        push(p, () -> b.method_9534(st, w, POS, p, MAIN, null), onUse);
    }

    @Test
    void launchBlockLaunches() {
        launches(LAUNCH_BLOCK, 3.0, 2.0, 3.0);
    }

    @Test
    void bounceBlockBounces() {
        launches(BOUNCE_BLOCK, 1.5, 0.8, 1.0);
    }

    @Test
    void bounceBlockStepDoesNothingWhileRising() {
        // The player is rising at 0.5. A bounce step must leave both the speed and the flag alone.
        p.method_18800(0, 0.5, 0);
        BOUNCE_BLOCK.method_9591(w, POS, BOUNCE_BLOCK.method_9564(), p);
        assertEquals(0.5, p.method_18798().field_1351);
        assertFalse(p.field_6037);
    }

    @Test
    void chaosBlockGivesOneOfItsTwelveEffects() {
        Set<class_1291> twelve = Set.of(class_1294.field_5899, class_1294.field_5911, class_1294.field_5909,
            class_1294.field_5901, class_1294.field_5919, class_1294.field_5903, class_1294.field_5920,
            class_1294.field_5902, class_1294.field_5913, class_1294.field_5904, class_1294.field_5910, class_1294.field_5924);
        class_2680 st = CHAOS_BLOCK.method_9564();
        class_1429 c = cow();
        // A second player at the same spot takes the use hook, so each of the three entities gets
        // exactly one effect to check.
        class_3222 q = Game.join(g.server(), 0.5);
        CHAOS_BLOCK.method_9576(w, POS, st, p);
        CHAOS_BLOCK.method_9591(w, POS, st, c);
        CHAOS_BLOCK.method_9534(st, w, POS, q, MAIN, null);
        for (class_1309 e : List.of(p, c, q)) {
            assertEquals(1, e.method_6026().size());
            assertTrue(twelve.contains(e.method_6026().iterator().next().method_5579()));
        }
        // each entity gets its own copy: the game counts down the instance it keeps, spending the table's otherwise
        for (int i = 0; i < 200; i++) {
            CHAOS_BLOCK.method_9591(w, POS, st, c);
        }
        // After 101 ticks, q's first effect is gone, because no listed duration is over 100.
        g.tick(101);
        assertTrue(q.method_6026().isEmpty());
        CHAOS_BLOCK.method_9534(st, w, POS, q, MAIN, null);
        class_1293 e = q.method_6026().iterator().next();
        // If the new effect is the one keyed to 40, for example, its duration must be exactly 40.
        // Any type not in the map must be 100, so the 200 earlier steps on the cow did not shorten
        // it.
        assertEquals(Map.of(class_1294.field_5919, 60, class_1294.field_5920, 60, class_1294.field_5902, 40)
            .getOrDefault(e.method_5579(), 100), e.method_5584());
    }

    @Test
    void screamBlockScreamsAtTheBlock() {
        class_2680 st = SCREAM_BLOCK.method_9564();
        SCREAM_BLOCK.method_9576(w, POS, st, p);
        SCREAM_BLOCK.method_9534(st, w, POS, p, MAIN, null);
        // A random tick with seed 1 screams too. Break, use and tick each add the same entry,
        // three in all.
        SCREAM_BLOCK.method_9514(st, w, POS, new class_5819(1));
        assertEquals(Collections.nCopies(3, "entity.wither.death@0.5,63.5,0.5 1.0/1.0"), w.sounds.stream().map(BlocksTest::sound).toList());
    }

    @Test
    void healBlockHeals() {
        class_2680 st = HEAL_BLOCK.method_9564();
        // Starting from 1, a break gives 11 (+10) and a step gives 13 (+2). A use then brings
        // health to the maximum of 20.
        p.method_6033(1);
        HEAL_BLOCK.method_9576(w, POS, st, p);
        assertEquals(11f, p.method_6032());
        HEAL_BLOCK.method_9591(w, POS, st, p);
        assertEquals(13f, p.method_6032());
        HEAL_BLOCK.method_9534(st, w, POS, p, MAIN, null);
        assertEquals(20f, p.method_6032());
    }

    @Test
    void healBlockStepDoesNotHealAtFullHealth() {
        class_2680 st = HEAL_BLOCK.method_9564();
        HEAL_BLOCK.method_9591(w, POS, st, p);
        assertEquals(20f, p.method_6032());
        // health above a lowered maximum (as when a health boost ends) is not brought down by a heal
        p.method_5996(class_5134.field_23716).method_6192(10);
        HEAL_BLOCK.method_9591(w, POS, st, p);
        assertEquals(20f, p.method_6032());
    }

    @Test
    void fireBlockSetsOnFire() {
        class_2680 st = FIRE_BLOCK.method_9564();
        class_1429 c = cow();
        class_3222 q = Game.join(g.server(), 0.5);
        FIRE_BLOCK.method_9576(w, POS, st, p);
        FIRE_BLOCK.method_9591(w, POS, st, c);
        FIRE_BLOCK.method_9534(st, w, POS, q, MAIN, null);
        // A break or a use by a player gives 160 fire ticks. A step by the cow gives 100.
        assertEquals(List.of(160, 100, 160), List.of(p.method_20802(), c.method_20802(), q.method_20802()));
    }

    /**
     * A new cow and a new second player are made on each call. Only p persists, so its effects are
     * cleared before the next block in the same test.
     */
    void effects(class_2248 b, String onPlayer, String onStep) {
        class_2680 st = b.method_9564();
        class_1429 c = cow();
        class_3222 q = Game.join(g.server(), 0.5);
        b.method_9576(w, POS, st, p);
        b.method_9591(w, POS, st, c);
        b.method_9534(st, w, POS, q, MAIN, null);
        assertEquals(List.of(onPlayer, onStep, onPlayer), List.of(fx(p), fx(c), fx(q)));
        p.method_6026().clear();
    }

    @Test
    void spinReverseAndConfusionBlocksApplyTheirEffects() {
        effects(SPIN_BLOCK, "[nausea 200/5]", "[nausea 100/5]");
        effects(REVERSE_BLOCK, "[nausea 200/1, slowness 200/4, weakness 200/2]", "[nausea 100/1, slowness 100/4, weakness 100/2]");
        // A confusion step gives amplifier 0, while a break or use gives amplifier 1.
        effects(CONFUSION_BLOCK, "[nausea 200/1]", "[nausea 100/0]");
    }

    @Test
    void lightningBlockStrikesTheEntity() {
        class_2680 st = LIGHTNING_BLOCK.method_9564();
        class_1429 c = cow();
        LIGHTNING_BLOCK.method_9576(w, POS, st, p);
        LIGHTNING_BLOCK.method_9591(w, POS, st, c);
        LIGHTNING_BLOCK.method_9534(st, w, POS, p, MAIN, null);
        // Strikes land on the entities: first the player at 0.5,64,0.5, then the cow at 5,64,5,
        // then the player again, in spawn order.
        assertEquals(List.of("0.5,64.0,0.5", "5.0,64.0,5.0", "0.5,64.0,0.5"), w.entities().stream()
            .filter(e -> e.method_5864() == class_1299.field_6112)
            .map(e -> e.method_23317() + "," + e.method_23318() + "," + e.method_23321()).toList());
    }

    @Test
    void doomBlockPlaysToNearPlayersAndRainsTntAndMobs() {
        // A second player joins 100 blocks away, and the break still records just one sound entry.
        Game.join(g.server(), 100.5);
        DOOM_BLOCK.method_9556(w, p, POS, DOOM_BLOCK.method_9564(), null, class_1799.field_8037);
        assertEquals(List.of("nk_fracture@0.5,64.5,0.5 3.0/1.0"), w.sounds.stream().map(BlocksTest::sound).toList());
        List<class_1541> tnt = g.all(class_1541.class);
        assertEquals(400, tnt.size());
        // There are 400 TNT at heights from 93 to 122, with fuses from 10 to 1199 ticks.
        tnt.forEach(t -> assertTrue(t.method_23318() >= 93 && t.method_23318() < 123 && t.method_6969() >= 10 && t.method_6969() < 1200));
        // Only living hostile mobs are counted, and there must be exactly 40.
        List<class_1588> mobs = g.all(class_1588.class).stream().filter(class_1297::method_5805).toList();
        assertEquals(40, mobs.size());
        // initialised: the mod's spawn buff (MobSpeedMixin on method_5943) has doubled their speed
        mobs.forEach(m -> assertEquals(0.5, m.method_5996(class_5134.field_23719).method_6201()));
    }

    @Test
    void blocksDoNothingClientSide() {
        // A client level for the overworld. Calling every hook on it must add no entity or sound,
        // and must leave the server level holding only p.
        class_638 c = new class_638(class_1937.field_25179);
        p.method_6033(5);
        for (class_2248 b : List.of(NETHER_RANDOM_ORE, YEBAT_ETOCHE, DA_BLOCK, CHAOS_BLOCK, SCREAM_BLOCK, HEAL_BLOCK,
                FIRE_BLOCK, SPIN_BLOCK, REVERSE_BLOCK, LIGHTNING_BLOCK, CONFUSION_BLOCK, DOOM_BLOCK)) {
            class_2680 st = b.method_9564();
            b.method_9576(c, POS, st, p);
            b.method_9556(c, p, POS, st, null, class_1799.field_8037);
            b.method_9534(st, c, POS, p, MAIN, null);
            // The step hook is called for every listed block except FIRE_BLOCK.
            if (b != FIRE_BLOCK) {
                b.method_9591(c, POS, st, p);
            }
        }
        assertTrue(c.entities().isEmpty() && c.sounds.isEmpty() && w.entities().equals(List.of(p)));
        // The player ends with no effects, no fire, health still at 5 and an empty inventory.
        assertEquals(List.of("[]", 0, 5f, 0), List.of(fx(p), p.method_20802(), p.method_6032(), held()));
    }
}
