// Stand-in for Minecraft 1.20.1 (intermediary names): ServerChunkCache; the stand-in has no chunks, saving saves the level's data.
package net.minecraft;

public class class_3215 {
    private final class_3218 level;

    public class_3215(class_3218 level) {
        this.level = level;
    }

    public void method_17298(boolean flush) {
        level.method_14176(null, flush, false);
    }
}
