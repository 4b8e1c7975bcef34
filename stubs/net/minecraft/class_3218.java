// Stand-in for Minecraft 1.20.1 (intermediary names): ServerLevel; its tick advances the time and ticks its entities.
package net.minecraft;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final class_26 dataStorage;
    private final class_3215 chunkSource = new class_3215(this);

    public class_3218(MinecraftServer server, class_5321<class_1937> dimension, File dataFolder) {
        super(dimension, false, server);
        this.dataStorage = new class_26(dataFolder);
    }

    /**
     * Time always advances, with no daylight-cycle gamerule check as in the game, and hasTimeLeft
     * is ignored.
     */
    public void method_18765(BooleanSupplier hasTimeLeft) {
        dayTime++;
        for (class_1297 entity : entities()) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
    }

    public void method_29959(long dayTime) {
        this.dayTime = dayTime;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        return super.method_8649(entity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<class_3222> method_18456() {
        return (List<class_3222>) super.method_18456();
    }

    public int method_14199(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        return count;
    }

    public class_26 method_17983() {
        return dataStorage;
    }

    public class_3215 method_14178() {
        return chunkSource;
    }

    /**
     * Ignores progress and flush and saves no chunks, only the data storage.
     */
    public void method_14176(class_3536 progress, boolean flush, boolean skipSave) {
        if (!skipSave) {
            dataStorage.method_125();
        }
    }
}
