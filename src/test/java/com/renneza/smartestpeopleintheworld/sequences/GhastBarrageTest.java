/*
 * Places the player at 100, 70, 0 in the field_25180 world and ghasts at x 110, 90 and 140, all at
 * height 80, then counts class_1674 entities by owner over ticks. Fireballs must appear on the
 * tenth tick and not before: three for each ghast in range and none for the one at 140. Twelve
 * fireballs must exist ten ticks later.
 */
package com.renneza.smartestpeopleintheworld.sequences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.Game;
import java.nio.file.Path;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1571;
import net.minecraft.class_1674;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Job 22: every 10 ticks each nether ghast within 128 blocks of the origin fires 3 fireballs at the nearest player.
class GhastBarrageTest {
    @Test
    void ghastsNearTheOriginFireThreeFireballsAtThePlayerEveryTenTicks(@TempDir Path dir) {
        Game g = Game.start(dir);
        class_3218 nether = g.server().method_3847(class_1937.field_25180);
        g.player().method_14251(nether, 100, 70, 0, 0, 0);
        class_1571 a = ghast(nether, 110), b = ghast(nether, 90), outside = ghast(nether, 140);
        g.tick(9);
        assertEquals(0, shots(nether, null));
        g.tick(1);
        assertEquals(3, shots(nether, a));
        assertEquals(3, shots(nether, b));
        assertEquals(0, shots(nether, outside));
        // tx, ty point from ghast a toward 0.9 above the player's feet at 70; the x difference is
        // 100 minus 110, and z is 0 for both.
        double tx = -10, ty = 70.9 - a.method_23320(), len = Math.hypot(tx, ty);
        for (class_1297 e : nether.entities()) {
            if (e instanceof class_1674 fb && fb.method_24921() == a) {
                // The three fields field_7601, field_7600 and field_7599 must form a vector of
                // length 0.8, within 1e-9.
                assertEquals(0.8, Math.sqrt(fb.field_7601 * fb.field_7601 + fb.field_7600 * fb.field_7600 + fb.field_7599 * fb.field_7599), 1e-9);
                // Dividing the dot product by 0.8 and by len gives the cosine between shot and
                // target direction; above 0.95 means within about 18 degrees.
                assertTrue((fb.field_7601 * tx + fb.field_7600 * ty) / 0.8 / len > 0.95, "aimed at the player");
                // Each of a's fireballs starts at the ghast's own x of 110.
                assertEquals(110, fb.method_23317());
            }
        }
        g.tick(10);
        // The 6 from the first volley plus 6 more, so the earlier fireballs must still exist.
        assertEquals(12, shots(nether, null));
    }

    private static class_1571 ghast(class_3218 nether, double x) {
        class_1571 ghast = class_1299.field_6107.method_5883(nether);
        ghast.method_5814(x, 80, 0);
        nether.method_8649(ghast);
        return ghast;
    }

    private static long shots(class_3218 nether, class_1571 owner) {
        return nether.entities().stream().filter(e -> e instanceof class_1674 fb && (owner == null || fb.method_24921() == owner)).count();
    }
}
