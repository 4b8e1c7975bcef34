package com.renneza.smartestpeopleintheworld;

import com.mojang.authlib.GameProfile;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

// Test helper: the stand-in server on a save folder with one player joined, as the server main starts it (less the
// first tick that the main runs before the join).
public record Game(MinecraftServer server, class_3218 overworld, class_3222 player) {
    public static Game start(Path saveFolder) {
        MinecraftServer server = new MinecraftServer(saveFolder);
        class_3222 player = join(server, 0.5);
        return new Game(server, server.method_3847(class_1937.field_25179), player);
    }

    // A player joins the server, at (x, 64, 0.5) in the overworld.
    public static class_3222 join(MinecraftServer server, double x) {
        class_3222 player = new class_3222(server, server.method_3847(class_1937.field_25179), new GameProfile(UUID.randomUUID(), "Player"));
        player.method_5814(x, 64, 0.5);
        server.method_3760().method_14570(player);
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.method_3748(() -> true);
        }
    }

    public <T> List<T> all(Class<T> type) {
        return overworld.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
