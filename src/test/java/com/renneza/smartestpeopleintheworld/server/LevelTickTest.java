/*
 * Drives a started Game tick by tick and checks four periodic block changes by counting blocks in
 * a box. Each count is taken one tick before a change is due, when nothing may have moved, and
 * again on the tick itself, when a bounded number of positions must have changed. Each test writes
 * its own blocks through box. The two nether tests also write the same blocks into the overworld,
 * to show that the change stays in its own dimension.
 */
package com.renneza.smartestpeopleintheworld.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.Game;
import java.nio.file.Path;
import java.util.Set;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Jobs 33, 35, 37, 39: the level-tick mixins, each on its own tick count and in its own dimensions.
class LevelTickTest {
    private static final class_2248 LAVA = class_2246.field_10164;
    private static final class_2248 WATER = class_2246.field_10382;
    private static final class_2248 STONE = class_2246.field_10340;

    @TempDir
    Path dir;

    // Counts the positions holding the block in x and z from r0 to r1, y from y0 to y1, after setting them all to it if fill.
    private static int box(class_3218 w, int y0, int y1, int r0, int r1, class_2248 block, boolean fill) {
        // The count is taken after each write, so with fill on it also shows how many writes the
        // level kept. For x and z from 0 to 15 and y from -64 to 320 that is 16 * 16 * 385 =
        // 98,560 positions at most.
        int n = 0;
        for (int x = r0; x <= r1; x++) {
            for (int z = r0; z <= r1; z++) {
                for (int y = y0; y <= y1; y++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (fill) {
                        w.method_8501(pos, block.method_9564());
                    }
                    n += w.method_8320(pos).method_27852(block) ? 1 : 0;
                }
            }
        }
        return n;
    }

    @Test
    void dirtAtFiveRandomSpotsOfTheOriginChunkChangesEveryTwentyTicks() {
        Game g = Game.start(dir);
        // The player stands at 100, 64, 100, outside the 0 to 15 box, so the changes counted below
        // happen in the origin chunk with no player inside it.
        g.player().method_5814(100, 64, 100);
        class_3218 w = g.overworld();
        int dirt = box(w, -64, 320, 0, 15, class_2246.field_10566, true);
        // After 19 ticks the count must be as it was; the 20th tick, below, is the first that may
        // change it.
        g.tick(19);
        assertEquals(dirt, box(w, -64, 320, 0, 15, class_2246.field_10566, false));
        g.tick(1);
        int changed = dirt - box(w, -64, 320, 0, 15, class_2246.field_10566, false);
        // At least one position and at most five may change, one per random spot, because every
        // position in the chunk's column was filled.
        assertTrue(changed >= 1 && changed <= 5, "changed " + changed);
        // No position in the box may hold field_10124 after the change.
        assertEquals(0, box(w, -64, 320, 0, 15, class_2246.field_10124, false));
    }

    @Test
    void riverWaterNearAPlayerTurnsToLavaEveryThirtyTicks() {
        Game g = Game.start(dir);
        class_3218 w = g.overworld();
        // The player sits at the centre of the box from -16 to 15, at y 100, above the water layer
        // from y 61 to 68.
        g.player().method_5814(0.5, 100, 0.5);
        // Gives the level a biome carrying the is_river tag; the water is written only after this.
        w.biome = new class_6880<>(new class_1959(), Set.of(class_6862.method_40092(class_7924.field_41236, new class_2960("is_river"))));
        box(w, 61, 68, -16, 15, WATER, true);
        g.tick(29);
        // One tick short of 30, no water has turned.
        assertEquals(0, box(w, 61, 68, -16, 15, LAVA, false));
        g.tick(1);
        int lava = box(w, 61, 68, -16, 15, LAVA, false);
        // One or two water positions become lava on the 30th tick.
        assertTrue(lava >= 1 && lava <= 2, "lava " + lava);
    }

    @Test
    void netherFlattensAroundTheOriginEveryHundredNetherTicks() {
        Game g = Game.start(dir);
        class_3218 nether = g.server().method_3847(class_1937.field_25180);
        class_2338 top = new class_2338(-30, 90, 30);
        class_2338 floor = new class_2338(-30, 60, 30);
        // The same stone is written at -30, 90, 30 in both dimensions, and only the nether's may
        // change.
        nether.method_8501(top, STONE.method_9564());
        g.overworld().method_8501(top, STONE.method_9564());
        g.tick(99);
        // After 99 ticks the nether stone is still at y 90, and y 60 below it still passes
        // method_26215.
        assertTrue(nether.method_8320(top).method_27852(STONE) && nether.method_8320(floor).method_26215());
        g.tick(1);
        // On the 100th tick, y 90 passes method_26215 and y 60 holds field_10515.
        assertTrue(nether.method_8320(top).method_26215() && nether.method_8320(floor).method_27852(class_2246.field_10515));
        // The overworld copy is untouched, so the change is confined to the nether.
        assertTrue(g.overworld().method_8320(top).method_27852(STONE) && g.overworld().method_8320(floor).method_26215());
    }

    @Test
    void netherLavaInTheOriginChunkTurnsToWaterEveryFortyNetherTicks() {
        Game g = Game.start(dir);
        class_3218 nether = g.server().method_3847(class_1937.field_25180);
        // Compares against the lava the nether actually kept, not the box size, so the check
        // before the 40th tick holds whatever the fill left.
        int lava = box(nether, 10, 120, 0, 15, LAVA, true);
        // Lava is written into the overworld too, and there it must never turn to water.
        box(g.overworld(), 10, 120, 0, 15, LAVA, true);
        g.tick(39);
        assertEquals(lava, box(nether, 10, 120, 0, 15, LAVA, false));
        g.tick(1);
        int water = box(nether, 10, 120, 0, 15, WATER, false);
        // Between one and three lava positions turn to water on the 40th tick.
        assertTrue(water >= 1 && water <= 3, "water " + water);
        assertEquals(0, box(g.overworld(), 10, 120, 0, 15, WATER, false));
    }
}
