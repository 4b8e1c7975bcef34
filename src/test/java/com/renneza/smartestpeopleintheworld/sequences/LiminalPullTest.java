/*
 * Puts the liminal artifact in the player's first slot, ticks the server and counts field_14564
 * sounds in the overworld. It then removes and returns the item and measures how long the player
 * stays in the overworld. After the pull it checks the LiminalTeleportHandler world, the player's
 * tag, height and floor, and the stands named §7??? there. Those stands are removed to see one
 * return, and method_14611 on the player must leave none.
 */
package com.renneza.smartestpeopleintheworld.sequences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.Game;
import com.renneza.smartestpeopleintheworld.LiminalTeleportHandler;
import com.renneza.smartestpeopleintheworld.SmartestPeopleInTheWorld;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Job 23: the liminal pull; its timer starts over once the item is gone; a disconnect takes the player's stands away.
class LiminalPullTest {
    @Test
    void carryingTheArtifactPullsThePlayerIntoTheLiminalHubAmongStands(@TempDir Path dir) {
        Game g = Game.start(dir);
        class_3222 p = g.player();
        List<class_1799> slots = p.method_31548().field_7547;
        slots.set(0, SmartestPeopleInTheWorld.LIMINAL_ARTIFACT.method_7854());
        g.tick(1100);
        long sounds = g.overworld().sounds.stream().filter(s -> s.id().equals(class_3417.field_14564.comp_349().method_14833())).count();
        // At one sound per 200 ticks, 1100 ticks give 5 or 6, depending on when the first sound
        // falls.
        assertTrue(sounds == 5 || sounds == 6, "a sound every 200 ticks: " + sounds);
        // The item is gone for one tick, which must restart the timer: after it returns, the pull
        // needs at least 1200 more ticks rather than what was left after 1100.
        slots.set(0, class_1799.field_8037);
        g.tick(1);
        slots.set(0, SmartestPeopleInTheWorld.LIMINAL_ARTIFACT.method_7854());
        int t = 0;
        // Capped at 2400 ticks, so a pull that never happens ends the loop and fails the bound
        // below.
        while (p.method_37908() == g.overworld() && t < 2400) {
            g.tick(1);
            t++;
        }
        assertTrue(t >= 1200 && t < 2400, "pulled " + t + " ticks after the item came back");
        // Exactly two messages containing that word over the whole run.
        assertEquals(2, p.messages.stream().filter(m -> m.getString().contains("притяжение")).count());
        class_3218 liminal = g.server().method_3847(LiminalTeleportHandler.LIMINAL_WORLD_KEY);
        assertSame(liminal, p.method_37908());
        assertTrue(p.method_5752().contains("liminal_trapped"));
        assertEquals(2.0, p.method_23318());
        assertFalse(liminal.method_8320(p.method_24515().method_10074()).method_26215(), "the hub's floor");
        int stands = stands(liminal).size();
        assertTrue(stands >= 10 && stands <= 30, stands + " stands");
        // All stands are removed with method_31472. One tick later exactly one new stand must
        // exist, between 15 and 55 blocks from the player horizontally.
        stands(liminal).forEach(class_1297::method_31472);
        g.tick(1);
        List<class_1531> kept = stands(liminal);
        assertEquals(1, kept.size());
        double d = Math.hypot(kept.get(0).method_23317() - p.method_23317(), kept.get(0).method_23321() - p.method_23321());
        assertTrue(d >= 15 && d <= 55, "a new stand around the player at " + d);
        g.server().method_3760().method_14611(p);
        assertEquals(0, stands(liminal).size());
    }

    private static List<class_1531> stands(class_3218 level) {
        return level.entities().stream().filter(e -> e instanceof class_1531 s && "§7???".equals(s.method_5797().getString()))
            .map(e -> (class_1531) e).toList();
    }
}
