// Stand-in for Minecraft 1.20.1 (intermediary names): SoundSource, the categories the mod names.
package net.minecraft;

public enum class_3419 {
    field_15253,
    field_15245,
    field_15251,
    field_15248,
    field_15256
}
