// Stand-in for Minecraft 1.20.1 (intermediary names): LevelResource, a folder of the save.
package net.minecraft;

public class class_5218 {
    public static final class_5218 field_24188 = new class_5218(".");
    public final String path;

    public class_5218(String path) {
        this.path = path;
    }
}
