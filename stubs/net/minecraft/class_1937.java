// Stand-in for Minecraft 1.20.1 (intermediary names): Level, keeping the block state set at each position (air
// elsewhere), block entities, entities, the time, its biome, and a record of the sounds, particles and explosions made in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, new class_2960("the_end"));

    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> dimension;
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<class_1927> explosions = new ArrayList<>();
    public class_6880<class_1959> biome = new class_6880<>(new class_1959(), Set.of());
    protected long dayTime;
    private final int seaLevel = 63;

    protected class_1937(class_5321<class_1937> dimension, boolean isClientSide, MinecraftServer server) {
        this.dimension = dimension;
        this.field_9236 = isClientSide;
        this.server = server;
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public long method_8532() {
        return dayTime;
    }

    public int method_8615() {
        return seaLevel;
    }

    /**
     * The position is ignored, so every position in this stub gets the same biome.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biome;
    }

    public class_1266 method_8404(class_2338 pos) {
        return new class_1266();
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /**
     * The flags are ignored and the call always returns true; the game returns false when nothing
     * changes. Only the two block types tested here get a block entity in this stub.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        blockEntities.remove(pos);
        if (state.method_27852(class_2246.field_10034) || state.method_27852(class_2246.field_10380)) {
            class_2595 chest = new class_2595(pos);
            chest.level = this;
            blockEntities.put(pos, chest);
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * dropBlock is ignored and nothing drops here, unlike the game.
     */
    public boolean method_22352(class_2338 pos, boolean dropBlock) {
        if (method_8320(pos).method_26215()) {
            return false;
        }
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    // As the server does, an entity already marked removed is not added.
    public boolean method_8649(class_1297 entity) {
        if (entity.method_31481()) {
            return false;
        }
        addEntity(entity);
        return true;
    }

    void addEntity(class_1297 entity) {
        entity.level = this;
        entities.add(entity);
    }

    void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    public List<class_1297> entities() {
        return new ArrayList<>(entities);
    }

    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e instanceof class_1657 p) {
                players.add(p);
            }
        }
        return players;
    }

    /**
     * A negative distance finds no player in this stub, while the game treats it as no limit.
     */
    public class_1657 method_18460(class_1297 entity, double distance) {
        class_1657 nearest = null;
        for (class_1657 p : method_18456()) {
            if (p != entity && !p.method_7325() && p.method_5739(entity) < distance) {
                distance = p.method_5739(entity);
                nearest = p;
            }
        }
        return nearest;
    }

    /**
     * Tests only the entity's position against the box; the game tests whether the entity's
     * bounding box intersects it.
     */
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && box.method_1008(e.method_23317(), e.method_23318(), e.method_23321())) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public class_1927 method_8437(class_1297 source, double x, double y, double z, float power, class_7867 interaction) {
        class_1927 explosion = new class_1927(source, x, y, z, power);
        explosions.add(explosion);
        return explosion;
    }

    /**
     * Recorded whatever the player; the game's server level sends the sound to every player except
     * that one.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 source, float volume, float pitch) {
        method_43128(player, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, source, volume, pitch);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 source, float volume, float pitch) {
        sounds.add(new Sound(sound.method_14833(), x, y, z, source, volume, pitch));
    }

    public record Sound(class_2960 id, double x, double y, double z, class_3419 source, float volume, float pitch) {
    }

    public record Particle(class_2394 type, double x, double y, double z, int count) {
    }

    public enum class_7867 {
        field_40888
    }
}
