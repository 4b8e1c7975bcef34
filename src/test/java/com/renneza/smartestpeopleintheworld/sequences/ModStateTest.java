/*
 * Sleeps and wakes the player three times, one tick after each call, which starts doom. It then
 * saves with method_3723 and deletes both copies of ModState's own file. A new Game on the same
 * folder can then restore the flags and count only from the overworld's saved data.
 */
package com.renneza.smartestpeopleintheworld.sequences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.DoomHandler;
import com.renneza.smartestpeopleintheworld.Game;
import com.renneza.smartestpeopleintheworld.ModState;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Job 27: ModState kept in the overworld's saved data comes back with a new server on the same save folder.
class ModStateTest {
    @Test
    void aNewServerOnTheSameSaveFolderBringsBackTheFlagsAndTheSleepCount(@TempDir Path dir) throws Exception {
        Game g = Game.start(dir);
        class_3222 p = g.player();
        for (int i = 0; i < 3; i++) {
            p.method_18403(p.method_24515());
            g.tick(1);
            p.method_18400();
            g.tick(1);
        }
        assertTrue(DoomHandler.isRunning(), "the third wake-up starts doom");
        g.server().method_3723(false, true, false);
        // The overworld's saved data alone.
        Files.delete(dir.resolve("data/smartestpeople_state.nbt"));
        Files.delete(dir.resolve("data/smartestpeople_state.nbt.bak"));
        Game.start(dir);
        // The count is 2 after three wakes, since the third starts doom instead of counting; the
        // alpha flag stays false because no alpha world was made.
        assertEquals(2, ModState.getSleepCount());
        assertTrue(ModState.isDoomTriggered());
        assertTrue(ModState.isLiminalApplied(), "so the liminal complexes are not generated again");
        assertFalse(ModState.isAlphaGenerated());
    }
}
