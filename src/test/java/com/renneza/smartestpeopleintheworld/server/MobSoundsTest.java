/*
 * Checks which sound ids the overworld records for a player hit, for entering water and for mob
 * sounds, before and after ModState counts a sleep. heard reads the ids the level recorded, in
 * order. says asks a zombie for its three sounds directly, without the level. Each test therefore
 * compares plain id strings.
 */
package com.renneza.smartestpeopleintheworld.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.Game;
import com.renneza.smartestpeopleintheworld.ModState;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_2246;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Jobs 32, 34, 45, 46: the mod's sounds for hits, water, hostile mobs and zombies.
class MobSoundsTest {
    private static final String MOD = "smartestpeopleintheworld:";
    /**
     * The four mod sounds that a hostile mob other than a zombie may pick after a sleep. The test
     * checks only membership, since which one is picked can vary.
     */
    private static final Set<String> HOSTILE = Set.of(MOD + "pi2h", MOD + "shlapa_durachkaya", MOD + "zerkalo_videl", MOD + "axyel");

    @TempDir
    Path dir;

    /**
     * Ids in the order the level recorded them, as namespace:path strings.
     */
    private static List<String> heard(Game g) {
        return g.overworld().sounds.stream().map(s -> s.id().toString()).toList();
    }

    /**
     * Calls the three zombie sound getters in a fixed order, so the result can be compared with a
     * three-element list.
     */
    private static List<String> says(class_1642 z) {
        return Stream.of(z.method_5994(), z.method_6002(), z.method_6011(null)).map(s -> s.method_14833().toString()).toList();
    }

    @Test
    void playerHittingAMobPlaysHitMobAtIt() {
        Game g = Game.start(dir);
        class_1642 zombie = class_1299.field_6051.method_5883(g.overworld());
        zombie.method_5814(3, 64, 0);
        g.player().method_7324(zombie);
        // A single hit records exactly one sound, the mod's hit_mob.
        assertEquals(List.of(MOD + "hit_mob"), heard(g));
        // The sound is placed at the zombie's x of 3, not at the player's position.
        assertEquals(3, g.overworld().sounds.get(0).x());
    }

    @Test
    void enteringWaterPlaysWaterSplashOnce() {
        Game g = Game.start(dir);
        // One tick first, then the block at method_24515 becomes water. The five ticks after that
        // must yield a single splash, not one per tick.
        g.tick(1);
        g.overworld().method_8501(g.player().method_24515(), class_2246.field_10382.method_9564());
        g.tick(5);
        assertEquals(List.of(MOD + "water_splash"), heard(g));
    }

    @Test
    void afterOneSleepHostileMobsButZombiesPlayOneOfTheModSounds() {
        Game g = Game.start(dir);
        class_1588 spider = class_1299.field_6079.method_5883(g.overworld());
        class_1642 zombie = class_1299.field_6051.method_5883(g.overworld());
        spider.method_5966();
        zombie.method_5966();
        // Before any sleep, only the zombie's vanilla ambient id is recorded; the spider adds
        // nothing to the list.
        assertEquals(List.of("minecraft:entity.zombie.ambient"), heard(g));
        ModState.incrementSleepCount();
        spider.method_5966();
        zombie.method_5966();
        // Entry 0 is the sound from before the sleep; entries 1 and 2 are the spider's and then
        // the zombie's after it.
        List<String> after = heard(g).subList(1, 3);
        assertTrue(HOSTILE.contains(after.get(0)), after.toString());
        assertEquals(MOD + "zombie_say", after.get(1));
    }

    @Test
    void afterOneSleepZombieSoundsAreZombieSay() {
        Game g = Game.start(dir);
        class_1642 zombie = class_1299.field_6051.method_5883(g.overworld());
        assertEquals(List.of("minecraft:entity.zombie.ambient", "minecraft:entity.zombie.death", "minecraft:entity.zombie.hurt"), says(zombie));
        ModState.incrementSleepCount();
        // After one sleep, all three zombie sounds are zombie_say.
        assertEquals(List.of(MOD + "zombie_say", MOD + "zombie_say", MOD + "zombie_say"), says(zombie));
    }
}
