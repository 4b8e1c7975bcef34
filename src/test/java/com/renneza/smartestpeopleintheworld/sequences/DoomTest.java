/*
 * Starts doom with DoomHandler.startDoom on a running server and checks its effects. Right after
 * the call it checks the player's game mode, name and tag and the ModState flags. Over 400 ticks
 * it checks blocks placed and then broken around the origin, and living mobs, explosions and
 * particles. Each tick the player is first moved to 9, 70, 9, so the position check shows doom
 * returning it to 0, 64, 0 every tick. Calls to startDoom while doom runs and after it ends must
 * add no messages and start no new run.
 */
package com.renneza.smartestpeopleintheworld.sequences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.DoomHandler;
import com.renneza.smartestpeopleintheworld.Game;
import com.renneza.smartestpeopleintheworld.ModState;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1308;
import net.minecraft.class_1934;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Job 24: doom, started as the sleep tracker and the day check start it, and only once.
class DoomTest {
    @Test
    void doomHoldsThePlayerFourHundredTicksAmidChaosThenLetsGo(@TempDir Path dir) {
        Game g = Game.start(dir);
        class_3222 p = g.player();
        class_3218 w = g.overworld();
        g.tick(1); // a running server, whose first tick checks for crash recovery
        DoomHandler.startDoom(g.server(), p);
        assertEquals(class_1934.field_9219, p.gameMode());
        assertEquals("DOOM_VICTIM", p.method_5797().getString());
        assertTrue(p.method_5752().contains("doom_victim"));
        assertTrue(ModState.isDoomTriggered() && ModState.isLiminalApplied());
        // Counted right after startDoom places the complexes, so the recount after 400 ticks gives
        // the number broken.
        int solid = solid(w);
        assertTrue(solid > 0, "the liminal complexes around the player");
        // A second call while doom runs must leave the single message startDoom has sent so far.
        DoomHandler.startDoom(g.server(), p);
        assertEquals(1, p.messages.size());
        List<Integer> messageTicks = new ArrayList<>();
        for (int t = 1; t <= 400; t++) {
            p.method_5814(9, 70, 9);
            g.tick(1);
            assertEquals(new class_2338(0, 64, 0), p.method_24515(), "frozen at tick " + t);
            // The first message came from startDoom, so a tick is recorded whenever the count
            // exceeds the recorded ticks plus one.
            if (p.messages.size() > messageTicks.size() + 1) {
                messageTicks.add(t);
            }
        }
        assertEquals(List.of(40, 80, 120, 160), messageTicks);
        assertEquals(60, w.entities().stream().filter(e -> e instanceof class_1308 && e.method_5805()).count());
        assertEquals(13, w.explosions.size());
        assertEquals(79 * 5, w.particles.stream().filter(x -> x.type() == class_2398.field_11251).count());
        int broken = solid - solid(w);
        // The number broken is bounded rather than exact: at least one and at most 80 of the
        // counted blocks.
        assertTrue(broken > 0 && broken <= 80, broken + " blocks broken");
        assertEquals(class_1934.field_9215, p.gameMode());
        assertFalse(p.method_5740() || DoomHandler.isRunning() || p.method_5752().contains("doom_victim"));
        DoomHandler.startDoom(g.server(), p);
        assertFalse(DoomHandler.isRunning());
        // Five messages: the first plus those at ticks 40, 80, 120 and 160. The call made after
        // doom ended adds none.
        assertEquals(5, p.messages.size());
    }

    // Non-air blocks within the reach of doom's block breaking.
    private static int solid(class_3218 w) {
        // Scans x and z from -20 to 20 and y from 59 to 69, 41 by 11 by 41 or 18491 positions,
        // counting every state for which method_26215 is false.
        int n = 0;
        for (int x = -20; x <= 20; x++) {
            for (int y = 59; y <= 69; y++) {
                for (int z = -20; z <= 20; z++) {
                    n += w.method_8320(new class_2338(x, y, z)).method_26215() ? 0 : 1;
                }
            }
        }
        return n;
    }
}
