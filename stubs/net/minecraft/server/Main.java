// Stand-in for Minecraft 1.20.1: the server's main. The loader stand-in has loaded the mod before this class runs.
// It creates the server on a save folder (first argument, default run/world) with its levels, runs its first tick (as a
// server does before anyone can join), joins one player, runs the other ticks (second argument, default 200 in all)
// doing nothing for the player, prints each message that reaches the player as a server console would, saves and stops.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class Main {
    public static void main(String[] args) {
        Path saveFolder = Path.of(args.length > 0 ? args[0] : "run/world");
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 200;
        MinecraftServer server = new MinecraftServer(saveFolder);
        server.method_3748(() -> true);
        String name = "Player";
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3222 player = new class_3222(server, server.method_3847(class_1937.field_25179), new GameProfile(id, name));
        player.method_5814(0.5, 64, 0.5);
        server.method_3760().method_14570(player);
        System.out.println(name + " joined the game");
        int printed = 0;
        for (int tick = 1; tick < ticks; tick++) {
            server.method_3748(() -> true);
            while (printed < player.messages.size()) {
                System.out.println("[" + name + "] " + player.messages.get(printed++).getString());
            }
        }
        server.method_3723(false, true, true);
        System.out.println("Ran " + ticks + " ticks, saved " + saveFolder + ", stopping");
    }
}
