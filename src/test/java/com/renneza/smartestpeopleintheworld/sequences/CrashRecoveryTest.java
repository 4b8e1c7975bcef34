package com.renneza.smartestpeopleintheworld.sequences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.DoomHandler;
import com.renneza.smartestpeopleintheworld.FakePlayerHandler;
import com.renneza.smartestpeopleintheworld.Game;
import com.renneza.smartestpeopleintheworld.ModState;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Job 26, and ModState's own file (its .bak when the main file is gone) restoring flags that the saved data lacks.
class CrashRecoveryTest {
    @Test
    void aLoadAfterDoomWithoutAlphaMovesTheFirstPlayerToTheAlphaWorld(@TempDir Path dir) throws Exception {
        Game crashed = Game.start(dir);
        DoomHandler.startDoom(crashed.server(), crashed.player());
        // The server dies unsaved, and with the state file's main copy lost.
        Path data = dir.resolve("data");
        // Nothing was written under the .dat name.
        assertFalse(Files.exists(data.resolve("smartestpeople_state.dat")));
        // With the main .nbt gone, its .bak is the only copy of the flags left.
        Files.delete(data.resolve("smartestpeople_state.nbt"));
        // The restarted server runs its first tick before anyone can join.
        MinecraftServer server = new MinecraftServer(dir);
        // One tick with no one online. The flags must already be restored: doom and liminal set,
        // alpha not generated.
        server.method_3748(() -> true);
        assertTrue(ModState.isDoomTriggered() && ModState.isLiminalApplied() && !ModState.isAlphaGenerated());
        // The first player to join is moved on the next tick, onto solid ground two blocks below.
        class_3222 p = Game.join(server, 0.5);
        server.method_3748(() -> true);
        assertSame(server.method_3847(FakePlayerHandler.ALPHA_WORLD_KEY), p.method_37908());
        assertEquals(FakePlayerHandler.ALPHA_WORLD_KEY, p.method_26281());
        assertTrue(p.method_37908().method_8320(p.method_24515().method_10069(0, -2, 0)).method_51367(), "on the generated alpha ground");
        assertTrue(ModState.isAlphaGenerated());
        // The recovery notice must be the first message this player gets.
        assertEquals("§7[§8§k!!!§r§7] §fвосстановление после сбоя...", p.messages.get(0).getString());
    }
}
