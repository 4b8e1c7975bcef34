// Stand-in for Minecraft 1.20.1: MinecraftServer. It keeps its levels (the overworld, the nether, the end, and each
// dimension a data pack on the class path names, made when first asked for), its player list and its save folder; its
// tick runs queued tasks, ticks each level and fires ServerTickEvents.END_SERVER_TICK.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5321;

public class MinecraftServer implements Executor {
    private final Path saveFolder;
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_3324 playerList = new class_3324(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public MinecraftServer(Path saveFolder) {
        this.saveFolder = saveFolder;
        createLevel(class_1937.field_25179);
        createLevel(class_1937.field_25180);
        createLevel(class_1937.field_25181);
    }

    private class_3218 createLevel(class_5321<class_1937> dimension) {
        class_2960 id = dimension.method_29177();
        Path folder = dimension == class_1937.field_25179 ? saveFolder
            : saveFolder.resolve("dimensions").resolve(id.method_12836()).resolve(id.method_12832());
        class_3218 level = new class_3218(this, dimension, folder.resolve("data").toFile());
        levels.put(dimension, level);
        ServerWorldEvents.LOAD.invoker().onWorldLoad(this, level);
        return level;
    }

    public class_3218 method_3847(class_5321<class_1937> dimension) {
        class_3218 level = levels.get(dimension);
        if (level == null && dimension != null) {
            class_2960 id = dimension.method_29177();
            String data = "data/" + id.method_12836() + "/dimension/" + id.method_12832() + ".json";
            if (MinecraftServer.class.getClassLoader().getResource(data) != null) {
                level = createLevel(dimension);
            }
        }
        return level;
    }

    public Iterable<class_3218> method_3738() {
        return new ArrayList<>(levels.values());
    }

    public class_3324 method_3760() {
        return playerList;
    }

    public Path method_27050(class_5218 resource) {
        return saveFolder.resolve(resource.path);
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_3748(BooleanSupplier hasTimeLeft) {
        for (int n = tasks.size(); n > 0; n--) {
            tasks.poll().run();
        }
        for (class_3218 level : method_3738()) {
            level.method_18765(hasTimeLeft);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /**
     * Ignores suppressLog and forced: it logs nothing and always passes false as the third
     * argument, whereas Minecraft logs each level's save unless suppressLog is set and passes the
     * level's save-disabled flag only when forced is false.
     */
    public boolean method_3723(boolean suppressLog, boolean flush, boolean forced) {
        for (class_3218 level : method_3738()) {
            level.method_14176(null, flush, false);
        }
        return true;
    }
}
