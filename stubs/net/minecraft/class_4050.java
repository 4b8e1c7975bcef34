// Stand-in for Minecraft 1.20.1 (intermediary names): Pose.
package net.minecraft;

public enum class_4050 {
    field_18076
}
