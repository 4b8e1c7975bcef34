// Stand-in for Minecraft 1.20.1 (intermediary names): MobSpawnType, the two the mod names.
package net.minecraft;

public enum class_3730 {
    field_16459,
    field_16471
}
