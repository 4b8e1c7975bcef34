/*
 * Sets the overworld time with method_29959 and ticks to see when the day check starts doom. It
 * also drives sleep and wake calls for the sleep tracker, and sets DoomSequenceState.PLAYER_FROZEN
 * directly for the movement check. Doom is judged by the game mode field_9219 or by
 * DoomHandler.isRunning. endSequence runs after each test so a started sequence does not stay
 * running into the next.
 */
package com.renneza.smartestpeopleintheworld.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.DoomHandler;
import com.renneza.smartestpeopleintheworld.DoomSequenceState;
import com.renneza.smartestpeopleintheworld.Game;
import com.renneza.smartestpeopleintheworld.ModState;
import java.nio.file.Path;
import net.minecraft.class_1934;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Jobs 30, 41, 44: the day check and the sleep tracker start doom; doom's freeze stops the player.
class DoomTriggerTest {
    @TempDir
    Path dir;

    @AfterEach
    void endDoom() {
        DoomHandler.endSequence();
    }

    private static boolean doomed(Game g) {
        return g.player().gameMode() == class_1934.field_9219;
    }

    @Test
    void fiveDaysWithoutSleepStartDoomAtTheDayCheck() {
        Game g = Game.start(dir);
        // At five days, 120000, the check fires on the 200th tick and not the 199th.
        g.overworld().method_29959(5 * 24000L);
        g.tick(199);
        assertFalse(doomed(g));
        g.tick(1);
        assertTrue(doomed(g) && ModState.isDoomTriggered());
    }

    @Test
    void dayCheckNeedsFiveDaysAnAwakeLivingPlayerAndNoDoomYet() {
        Game g = Game.start(dir);
        class_3222 p = g.player();
        g.overworld().method_29959(4 * 24000L);
        g.tick(200);
        assertFalse(DoomHandler.isRunning());
        g.overworld().method_29959(5 * 24000L);
        // Each step breaks one condition while the others hold, and ticks 200 so the check runs
        // each time: doom already triggered, then zero health, then the player asleep.
        ModState.setDoomTriggered(true);
        g.tick(200);
        assertFalse(DoomHandler.isRunning() || doomed(g));
        ModState.setDoomTriggered(false);
        p.method_6033(0);
        g.tick(200);
        assertFalse(DoomHandler.isRunning());
        p.method_6033(20);
        p.method_18403(p.method_24515());
        g.tick(200);
        assertFalse(DoomHandler.isRunning());
    }

    @Test
    void wakesRecordTheDayTheFirstTwoCountAndTheThirdStartsDoom() {
        Game g = Game.start(dir);
        class_3222 p = g.player();
        for (int n = 1; n <= 3; n++) {
            p.method_18403(p.method_24515());
            g.tick(1);
            // The time is set to day n between sleeping and waking, so the wake must record n as
            // the last day.
            g.overworld().method_29959(n * 24000L);
            p.method_18400();
            g.tick(1);
            assertEquals(n, ModState.getLastSleepOrExitDay());
            // The count stops at 2, and only the third wake starts doom.
            assertEquals(Math.min(n, 2), ModState.getSleepCount());
            assertEquals(n == 3, doomed(g));
        }
    }

    @Test
    void frozenPlayerLosesItsMotionAndDoesNotTravel() {
        class_3222 p = Game.start(dir).player();
        p.method_18800(1, 0, 0);
        p.method_6007();
        // One method_6007 call with an x velocity of 1 takes the player from 0.5 to 1.5, the
        // baseline for the frozen checks.
        assertEquals(1.5, p.method_23317());
        DoomSequenceState.PLAYER_FROZEN = true;
        p.method_6007();
        assertTrue(p.method_18798().field_1352 == 0 && p.method_5740());
        p.method_18800(1, 0, 0);
        // Even a direct method_6091 with velocity 1 must leave x at 1.5.
        p.method_6091(p.method_18798());
        assertEquals(1.5, p.method_23317());
    }
}
