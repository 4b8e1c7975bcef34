// Stand-in for Minecraft 1.20.1 (intermediary names): PlayerList, the players, their broadcasts and the packets sent to all.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    public final List<class_2596> packets = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    // A player joins: it is listed and added to its level.
    public void method_14570(class_3222 player) {
        players.add(player);
        player.method_37908().addEntity(player);
    }

    // A player leaves: Fabric API fires DISCONNECT, then the player is unlisted and taken out of its level.
    public void method_14611(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        players.remove(player);
        player.method_37908().removeEntity(player);
    }

    public void method_43514(class_2561 message, boolean overlay) {
        for (class_3222 player : players) {
            player.method_7353(message, overlay);
        }
    }

    public void method_14581(class_2596 packet) {
        packets.add(packet);
    }

    /**
     * Does nothing here; the game saves every player's data.
     */
    public void method_14617() {
    }
}
