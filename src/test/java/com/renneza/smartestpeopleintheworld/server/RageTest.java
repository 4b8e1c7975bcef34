package com.renneza.smartestpeopleintheworld.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.Game;
import java.nio.file.Path;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Job 40: an adult animal hit by a player may rage (5%), grows, chases and bites, and is gone after 600 ticks.
class RageTest {
    @TempDir
    Path dir;

    /**
     * Ticks only this animal, not the level.
     */
    private static void tick(class_1429 animal, int ticks) {
        for (int i = 0; i < ticks; i++) {
            animal.method_5773();
        }
    }

    // Hits the animal as the player does, ticking it after each hit, until it grows (it rages) or the hits run out.
    private static boolean rages(class_1429 animal, class_3222 player, int hits) {
        // A height above 1.4 means it has raged and grown, so hitting stops there.
        for (int i = 0; i < hits && animal.method_17682() <= 1.4f; i++) {
            animal.method_5643(player.method_48923().method_48812(player), 0);
            tick(animal, 1);
        }
        return animal.method_17682() > 1.4f;
    }

    @Test
    void ragingAnimalChasesBitesGrowsAndIsGoneAfterSixHundredTicks() {
        Game g = Game.start(dir);
        class_3222 p = g.player();
        class_1429 cow = class_1299.field_6085.method_5883(g.overworld());
        cow.method_5814(1.5, 64, 0.5);
        // At 5% a hit, all 1000 hits fail with chance 0.95^1000, about 5e-23.
        assertTrue(rages(cow, p, 1000));
        tick(cow, 9);
        assertEquals(3, cow.method_6026().size());
        assertSame(p, cow.method_5968());
        // The bite has cost the player health.
        assertTrue(p.method_6032() < 20 && cow.method_5751() > 0.85f * cow.method_17682());
        // With the tick after the raging hit, 1 + 9 + 590 = 600 ticks have run and it is still
        // there.
        tick(cow, 590);
        assertFalse(cow.method_31481());
        tick(cow, 1);
        // The 601st tick removes it, back at height 1.4.
        assertTrue(cow.method_31481() && cow.method_17682() == 1.4f);
    }

    @Test
    void babiesNeverRage() {
        Game g = Game.start(dir);
        class_1429 calf = class_1299.field_6085.method_5883(g.overworld());
        calf.method_7217(true);
        assertFalse(rages(calf, g.player(), 300));
    }
}
