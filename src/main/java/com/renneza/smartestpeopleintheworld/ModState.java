/*
 * Keeps one shared instance of the mod's world state: a sleep counter, four flags and a last day
 * value. get builds the instance once from the level's method_17983 store, using load and the
 * constructor, then merges in a separate smartestpeople_state.nbt file under the world's data
 * directory. onWorldLoad clears the instance for the field_25179 level so the next get rebuilds
 * it. The static setters change the instance and call method_80, and most of them also rewrite
 * that file through syncToDisk, which writes nothing until setServer has supplied a server. While
 * no instance exists, the getters return 0, false or clientSleepCount, and the setters do nothing.
 */
package com.renneza.smartestpeopleintheworld;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_3218;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class ModState extends class_18 {

    /**
     * Every static accessor tests this field; only get assigns it, and it is null again after
     * onWorldLoad until get runs.
     */
    private static ModState instance;
    /**
     * Only syncToDisk reads this field; loadFromFile is given its server as an argument instead.
     */
    private static MinecraftServer cachedServer;
    /**
     * A copy of sleepCount that getSleepCount returns while instance is null; load,
     * incrementSleepCount and loadFromFile keep it updated, and volatile makes writes from one
     * thread visible to others.
     */
    private static volatile int clientSleepCount = 0;

    private int sleepCount = 0;
    private boolean doomTriggered = false;
    private boolean alphaGenerated = false;
    private boolean liminalApplied = false;
    /**
     * syncToDisk writes this field and dayAutoTriggered, but loadFromFile never reads them back,
     * so their values come only from load.
     */
    private long lastSleepOrExitDay = 0;
    private boolean dayAutoTriggered = false;

    public static ModState get(class_3218 level) {
        if (instance == null) {
            instance = level.method_17983().method_17924(
                ModState::load,
                ModState::new,
                "smartestpeople_state"
            );
            // Must follow the assignment above, because loadFromFile returns at once while
            // instance is null.
            loadFromFile(level.method_8503());
        }
        return instance;
    }

    /**
     * Returns null when there is no instance and either the server or its field_25179 level is
     * null; otherwise it builds the instance through get.
     */
    public static ModState getOrCreate(MinecraftServer server) {
        if (instance != null) return instance;
        if (server == null) return null;
        class_3218 overworld = server.method_3847(class_1937.field_25179);
        if (overworld == null) return null;
        return get(overworld);
    }

    public static void onWorldLoad(class_3218 level) {
        if (level.method_27983() != class_1937.field_25179) return;
        // Clearing the instance first makes get rebuild it from the store and the file instead of
        // returning the old object.
        instance = null;
        get(level);
    }

    /**
     * Uses the same keys as load and syncToDisk, so a new field needs adding to all three.
     */
    public class_2487 method_75(class_2487 tag) {
        tag.method_10569("sleepCount", sleepCount);
        tag.method_10556("doomTriggered", doomTriggered);
        tag.method_10556("alphaGenerated", alphaGenerated);
        tag.method_10556("liminalApplied", liminalApplied);
        tag.method_10544("lastSleepOrExitDay", lastSleepOrExitDay);
        tag.method_10556("dayAutoTriggered", dayAutoTriggered);
        return tag;
    }

    public static ModState load(class_2487 tag) {
        ModState s = new ModState();
        s.sleepCount = tag.method_10550("sleepCount");
        s.doomTriggered = tag.method_10577("doomTriggered");
        s.alphaGenerated = tag.method_10577("alphaGenerated");
        s.liminalApplied = tag.method_10577("liminalApplied");
        s.lastSleepOrExitDay = tag.method_10537("lastSleepOrExitDay");
        s.dayAutoTriggered = tag.method_10577("dayAutoTriggered");
        // Keeps getSleepCount consistent with the freshly loaded state.
        clientSleepCount = s.sleepCount;
        return s;
    }

    public static int getSleepCount() {
        return instance != null ? instance.sleepCount : clientSleepCount;
    }

    /**
     * Synchronized on the class like the other setters, so two concurrent increments cannot both
     * read the same count; for example, 3 becomes 4, the copy becomes 4, and then the state is
     * saved.
     */
    public static synchronized void incrementSleepCount() {
        if (instance != null) {
            instance.sleepCount++;
            clientSleepCount = instance.sleepCount;
            instance.method_80();
            instance.syncToDisk();
        }
    }

    public static boolean isDoomTriggered() {
        return instance != null && instance.doomTriggered;
    }

    public static synchronized void setDoomTriggered(boolean v) {
        if (instance != null) {
            instance.doomTriggered = v;
            instance.method_80();
            instance.syncToDisk();
        }
    }

    public static boolean isAlphaGenerated() {
        return instance != null && instance.alphaGenerated;
    }

    public static synchronized void setAlphaGenerated(boolean v) {
        if (instance != null) {
            instance.alphaGenerated = v;
            instance.method_80();
            instance.syncToDisk();
        }
    }

    public static boolean isLiminalApplied() {
        return instance != null && instance.liminalApplied;
    }

    public static synchronized void setLiminalApplied(boolean v) {
        if (instance != null) {
            instance.liminalApplied = v;
            instance.method_80();
            instance.syncToDisk();
        }
    }

    public static long getLastSleepOrExitDay() {
        return instance != null ? instance.lastSleepOrExitDay : 0;
    }

    /**
     * Unlike the flag setters it skips syncToDisk, so the new day reaches the file only when a
     * later syncing setter or forceSave runs.
     */
    public static synchronized void updateLastSleepOrExitDay(long day) {
        if (instance != null) {
            instance.lastSleepOrExitDay = day;
            instance.method_80();
        }
    }

    public static boolean isDayAutoTriggered() {
        return instance != null && instance.dayAutoTriggered;
    }

    public static synchronized void setDayAutoTriggered(boolean v) {
        if (instance != null) {
            instance.dayAutoTriggered = v;
            instance.method_80();
        }
    }

    /**
     * Writes the current values even if nothing has changed.
     */
    public static synchronized void forceSave() {
        if (instance != null) {
            instance.method_80();
            instance.syncToDisk();
        }
    }

    /**
     * Serializes into memory first, writes the bytes to a .tmp file, forces them to storage, then
     * moves the .tmp file over the target, so the target is replaced only by a fully written file.
     * The same bytes then go to a .bak copy. Any exception, including a failed move, ends the
     * method with no effect on the caller.
     */
    private void syncToDisk() {
        MinecraftServer server = cachedServer;
        if (server == null) return;
        try {
            File file = server.method_27050(class_5218.field_24188)
                    .resolve("data").resolve("smartestpeople_state.nbt").toFile();
            file.getParentFile().mkdirs();
            // A fresh tag is built here rather than through method_75, so the keys must be kept in
            // step with that method by hand.
            class_2487 tag = new class_2487();
            tag.method_10569("sleepCount", sleepCount);
            tag.method_10556("doomTriggered", doomTriggered);
            tag.method_10556("alphaGenerated", alphaGenerated);
            tag.method_10556("liminalApplied", liminalApplied);
            tag.method_10544("lastSleepOrExitDay", lastSleepOrExitDay);
            tag.method_10556("dayAutoTriggered", dayAutoTriggered);

            File tmp = new File(file.getAbsolutePath() + ".tmp");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            class_2507.method_10628(tag, dos);
            dos.close();
            byte[] data = baos.toByteArray();

            try (FileChannel ch = FileChannel.open(tmp.toPath(),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)) {
                ch.write(ByteBuffer.wrap(data));
                ch.force(true);
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);

            // loadFromFile falls back to this copy when the main file does not exist.
            File bak = new File(file.getAbsolutePath() + ".bak");
            try (FileChannel ch = FileChannel.open(bak.toPath(),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING)) {
                ch.write(ByteBuffer.wrap(data));
                ch.force(true);
            }
        } catch (Exception e) {
            // silently fail
        }
    }

    /**
     * Merges only upward. sleepCount is taken only when it is larger (store 5 and file 7 gives 7;
     * store 9 and file 7 stays 9), and the three flags are only ever set to true, never cleared. A
     * missing or unreadable file leaves the instance unchanged.
     */
    public static void loadFromFile(MinecraftServer server) {
        if (server == null || instance == null) return;
        try {
            File file = server.method_27050(class_5218.field_24188)
                    .resolve("data").resolve("smartestpeople_state.nbt").toFile();
            if (!file.exists()) {
                File bak = new File(file.getAbsolutePath() + ".bak");
                if (!bak.exists()) return;
                // The result of renameTo is ignored; if the rename fails, the read below throws
                // and the method returns.
                bak.renameTo(file);
            }
            class_2487 tag;
            try {
                tag = class_2507.method_10633(file);
            } catch (Exception e) {
                return;
            }
            // Each key is applied only when method_10573 accepts it with 99, so a key missing from
            // the file leaves that field as it is.
            if (tag.method_10573("sleepCount", 99)) {
                int fileCount = tag.method_10550("sleepCount");
                if (fileCount > instance.sleepCount) {
                    instance.sleepCount = fileCount;
                    clientSleepCount = fileCount;
                }
            }
            if (tag.method_10573("doomTriggered", 99) && tag.method_10577("doomTriggered")) {
                instance.doomTriggered = true;
            }
            if (tag.method_10573("alphaGenerated", 99) && tag.method_10577("alphaGenerated")) {
                instance.alphaGenerated = true;
            }
            if (tag.method_10573("liminalApplied", 99) && tag.method_10577("liminalApplied")) {
                instance.liminalApplied = true;
            }
        } catch (Exception e) {
            // silently fail
        }
    }

    /**
     * Has to be called before any setter for syncToDisk to write anything.
     */
    public static void setServer(MinecraftServer server) {
        cachedServer = server;
    }

    public static MinecraftServer getServer() {
        return cachedServer;
    }
}
