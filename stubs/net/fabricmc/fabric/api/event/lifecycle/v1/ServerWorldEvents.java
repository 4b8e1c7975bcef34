// Stand-in for Fabric API: server level events, LOAD fired by the stand-in server when it creates a level.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

public final class ServerWorldEvents {
    public static final Event<Load> LOAD = new Event<>(listeners -> (server, world) -> {
        for (Load listener : listeners) {
            listener.onWorldLoad(server, world);
        }
    });

    public interface Load {
        void onWorldLoad(MinecraftServer server, class_3218 world);
    }
}
