// Stand-in for Minecraft 1.20.1 (intermediary names): ServerPlayer, keeping its game mode, spawn point and the messages sent to it.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3244 field_13987 = new class_3244(this);
    public final List<class_2561> messages = new ArrayList<>();
    private class_1934 gameMode = class_1934.field_9215;
    private class_5321<class_1937> respawnDimension = class_1937.field_25179;
    private class_2338 respawnPosition;

    public class_3222(MinecraftServer server, class_3218 level, GameProfile profile) {
        super(level);
        this.field_13995 = server;
        this.uuid = profile.getId();
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        // Records the message instead of sending it to a client.
        messages.add(message);
    }

    public void method_43496(class_2561 message) {
        messages.add(message);
    }

    public boolean method_7336(class_1934 gameMode) {
        boolean changed = this.gameMode != gameMode;
        this.gameMode = gameMode;
        return changed;
    }

    public class_1934 gameMode() {
        return gameMode;
    }

    @Override
    public boolean method_7325() {
        return gameMode == class_1934.field_9219;
    }

    public void method_14251(class_3218 level, double x, double y, double z, float yRot, float xRot) {
        if (level != this.level) {
            this.level.removeEntity(this);
            this.level = level;
            level.addEntity(this);
        }
        method_5808(x, y, z, yRot, xRot);
    }

    /**
     * Only stores dimension and position; angle, forced and sendMessage are ignored, unlike the
     * game.
     */
    public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
        this.respawnDimension = dimension;
        this.respawnPosition = pos;
    }

    public class_5321<class_1937> method_26281() {
        return respawnDimension;
    }

    public class_2338 method_26280() {
        return respawnPosition;
    }

    public void method_17356(class_3414 sound, class_3419 source, float volume, float pitch) {
        level.method_43128(null, method_23317(), method_23318(), method_23321(), sound, source, volume, pitch);
    }

    // The game's handling of an attack by this player, where Fabric API fires AttackEntityCallback first.
    public void method_7324(class_1297 target) {
        // Unlike the game, a hurt target takes a fixed 1.0 damage, with no attack attribute,
        // cooldown, critical hit or knockback.
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(this, level, class_1268.field_5808, target, null);
        class_1799 held = method_5998(class_1268.field_5808);
        // as the game's attack: a hurt living target is then hit with the held item
        if (result == class_1269.field_5811 && target instanceof class_1309 living
                && living.method_5643(method_48923().method_48812(this), 1.0f) && !held.method_7960()) {
            held.method_7909().method_7873(held, living, this);
        }
    }
}
