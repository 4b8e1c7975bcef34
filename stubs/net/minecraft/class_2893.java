// Stand-in for Minecraft 1.20.1 (intermediary names): GenerationStep with its Decoration steps.
package net.minecraft;

public class class_2893 {
    public enum class_2895 {
        field_13176,
        field_13172,
        field_13173,
        field_13178
    }
}
