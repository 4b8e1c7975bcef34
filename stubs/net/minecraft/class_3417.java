// Stand-in for Minecraft 1.20.1 (intermediary names): SoundEvents, the vanilla sounds the mod names.
package net.minecraft;

import java.util.Set;

public class class_3417 {
    public static final class_6880<class_3414> field_14564 = new class_6880<>(sound("ambient.cave"), Set.of());
    public static final class_3414 field_14982 = sound("block.chest.open");
    public static final class_3414 field_15136 = sound("entity.wither.death");
    public static final class_3414 field_15163 = sound("entity.wither.ambient");

    private static class_3414 sound(String path) {
        return class_3414.method_47908(new class_2960(path));
    }
}
