/*
 * Uses each of the mod's items on the server by calling its use method directly, plus the TNT
 * sword's hit. Each test starts a fresh server with one player at 0.5,64,0.5 facing +z. Results
 * are read back from the player's velocity, health, effects, position and dimension, and from the
 * entities and sounds the overworld records. The last test repeats the calls on a client level and
 * expects nothing to change.
 */
package com.renneza.smartestpeopleintheworld;

import static com.renneza.smartestpeopleintheworld.SmartestPeopleInTheWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Jobs 14 to 21: the mod's items, used (and the TNT sword's hit) as the game calls them.
class ItemsTest {
    static final class_1268 MAIN = class_1268.field_5808;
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

    class_1429 cow(class_1937 level, double y, double z) {
        // The cow is placed straight ahead of the player along +z, at a chosen height and
        // distance.
        class_1429 c = class_1299.field_6085.method_5883(level);
        c.method_5814(0.5, y, z);
        level.method_8649(c);
        return c;
    }

    static String fx(class_1309 e, class_1291 type) {
        // This formats an effect as "duration/amplifier", or gives "none" when the entity lacks
        // that effect.
        class_1293 i = e.method_6112(type);
        return i == null ? "none" : i.method_5584() + "/" + i.method_5578();
    }

    @Test
    void chaosWandGivesOneOfFifteenEffects() {
        Set<class_1291> fifteen = Set.of(class_1294.field_5904, class_1294.field_5913, class_1294.field_5909,
            class_1294.field_5901, class_1294.field_5919, class_1294.field_5925, class_1294.field_5916,
            class_1294.field_5899, class_1294.field_5920, class_1294.field_5912, class_1294.field_5902,
            class_1294.field_18980, class_1294.field_16595, class_1294.field_5908, class_1294.field_5926);
        CHAOS_WAND.method_7836(w, p, MAIN);
        assertEquals(1, p.method_6026().size());
        class_1293 e = p.method_6026().iterator().next();
        // The one effect must come from the fifteen, last 200 ticks, and have an amplifier from 0
        // to 2.
        assertTrue(fifteen.contains(e.method_5579()) && e.method_5584() == 200 && e.method_5578() >= 0 && e.method_5578() <= 2);
    }

    @Test
    void launchPotionHealingCookieMagicWandAndSpeedBoots() {
        LAUNCH_POTION.method_7836(w, p, MAIN);
        assertEquals(3.0, p.method_18798().field_1351);
        assertTrue(p.field_6037);
        p.method_6033(5);
        HEALING_COOKIE.method_7836(w, p, MAIN);
        // The cookie heals by 10: from 5 to 15.
        assertEquals(15f, p.method_6032());
        SPEED_BOOTS.method_7836(w, p, MAIN);
        assertEquals("600/1", fx(p, class_1294.field_5904));
        MAGIC_WAND.method_7836(w, p, MAIN);
        class_1674 fb = g.all(class_1674.class).get(0);
        assertEquals(List.of(0.5, p.method_23320(), 1.5, 0.0, 0.0, 1.0), List.of(fb.method_23317(), fb.method_23318(),
            fb.method_23321(), fb.field_7601 + 0, fb.field_7600 + 0, fb.field_7599));
        assertSame(p, fb.method_24921());
    }

    @Test
    void screamOrbScreamsAtThePlayer() {
        SCREAM_ORB.method_7836(w, p, MAIN);
        // The sound is played at the player's position with volume 10 and pitch 1.
        assertEquals(List.of(new class_1937.Sound(new class_2960("entity.wither.death"), 0.5, 64, 0.5, class_3419.field_15248, 10f, 1f)), w.sounds);
    }

    @Test
    void tntSwordHitSpawnsTenTntAtTheTarget() {
        class_1429 c = cow(w, 64, 3);
        p.method_5673(class_1304.field_6173, new class_1799(TNT_SWORD));
        // The sword goes into the main hand and the player attacks the cow 3 blocks ahead. All 10
        // TNT appear at the cow's feet.
        p.method_7324(c);
        List<class_1541> tnt = g.all(class_1541.class);
        assertEquals(10, tnt.size());
        tnt.forEach(t -> assertEquals(List.of(0.5, 64.0, 3.0), List.of(t.method_23317(), t.method_23318(), t.method_23321())));
    }

    @Test
    void bananaPeelHitsTheEntityInSight() {
        // A cow 2.5 blocks ahead and one block up is in sight. It gets slowness "100/2" and the
        // second effect "100/1", and the player gets no slowness.
        class_1429 c = cow(w, 65, 3);
        BANANA_PEEL.method_7836(w, p, MAIN);
        assertEquals(List.of("100/2", "100/1", "none"), List.of(fx(c, class_1294.field_5909), fx(c, class_1294.field_5901), fx(p, class_1294.field_5909)));
    }

    @Test
    void bananaPeelFallsBackToThePlayerWithNoTarget() {
        // At 7.5 blocks ahead the cow is out of reach, so both effects go to the player instead.
        class_1429 c = cow(w, 65, 8);
        BANANA_PEEL.method_7836(w, p, MAIN);
        assertEquals(List.of("100/2", "100/1", "none"), List.of(fx(p, class_1294.field_5909), fx(p, class_1294.field_5901), fx(c, class_1294.field_5909)));
    }

    @Test
    void nukeStaffDropsFiftyTntAbove() {
        NUKE_STAFF.method_7836(w, p, MAIN);
        List<class_1541> tnt = g.all(class_1541.class);
        assertEquals(50, tnt.size());
        tnt.forEach(t -> assertTrue(Math.abs(t.method_23317() - 0.5) <= 20 && Math.abs(t.method_23321() - 0.5) <= 20
            && t.method_23318() >= 74 && t.method_23318() < 104 && t.method_6969() >= 30 && t.method_6969() < 60));
    }

    @Test
    void dragonSandwichTeleportsWithinAHundredBlocks() {
        DRAGON_SANDWICH.method_7836(w, p, MAIN);
        double dx = p.method_23317() - 0.5;
        double dz = p.method_23321() - 0.5;
        // dx * dz being nonzero means both x and z moved. The height must stay at 64.
        assertTrue(Math.abs(dx) <= 100 && Math.abs(dz) <= 100 && dx * dz != 0 && p.method_23318() == 64);
    }

    @Test
    void liminalArtifactIsNamedTaggedAndPullsThePlayer() {
        // The artifact's stack is taken from the mod's creative tab, because its name and tag are
        // set there.
        class_1761 tab = (class_1761) class_7923.field_44687.method_10223(SmartestPeopleInTheWorld.id("tab"));
        class_1799 s = tab.method_47313().stream().filter(e -> e.method_7909() == LIMINAL_ARTIFACT).findFirst().get();
        assertEquals("§f???", s.method_7964().getString());
        assertTrue(s.method_7969().method_10577("smartestpeople_liminal"));
        List<class_2561> tip = new ArrayList<>();
        LIMINAL_ARTIFACT.method_7851(s, w, tip, null);
        assertEquals(List.of("§8???", "§7это не должно существовать"), tip.stream().map(class_2561::getString).toList());
        // The artifact is held and used in the off hand.
        p.method_5673(class_1304.field_6171, s);
        LIMINAL_ARTIFACT.method_7836(w, p, class_1268.field_5810);
        assertEquals(List.of("600/2", "100/1", "200/0"), List.of(fx(p, class_1294.field_5916), fx(p, class_1294.field_5919), fx(p, class_1294.field_38092)));
        // After 99 ticks the player is still in the overworld. On the 100th tick they are in the
        // liminal world and tagged.
        g.tick(99);
        assertSame(w, p.method_37908());
        g.tick(1);
        assertEquals(LiminalTeleportHandler.LIMINAL_WORLD_KEY, p.method_37908().method_27983());
        assertTrue(p.method_5752().contains("liminal_trapped"));
    }

    @Test
    void itemsDoNothingClientSide() {
        // Every item is used on a client level. It must stay free of sounds and entities, except
        // the target cow spawned here for the sword.
        class_638 c = new class_638(class_1937.field_25179);
        p.method_6033(5);
        for (class_1792 item : List.of(CHAOS_WAND, LAUNCH_POTION, HEALING_COOKIE, MAGIC_WAND, SPEED_BOOTS, SCREAM_ORB,
                BANANA_PEEL, NUKE_STAFF, DRAGON_SANDWICH, LIMINAL_ARTIFACT)) {
            item.method_7836(c, p, MAIN);
        }
        class_1429 target = cow(c, 64, 3);
        TNT_SWORD.method_7873(new class_1799(TNT_SWORD), target, p);
        assertTrue(c.entities().equals(List.of(target)) && c.sounds.isEmpty() && p.method_6026().isEmpty() && p.messages.isEmpty());
        // Health stays at 5, vertical speed at 0, and position at 0.5,64,0.5.
        assertEquals(List.of(5f, 0.0, 0.5, 64.0, 0.5), List.of(p.method_6032(), p.method_18798().field_1351,
            p.method_23317(), p.method_23318(), p.method_23321()));
    }
}
