// Stand-in for Minecraft 1.20.1 (intermediary names): com.mojang.blaze3d.shaders.FogShape
package net.minecraft;

public enum class_6854 {
    field_36350, // SPHERE
    field_36351  // CYLINDER
}
