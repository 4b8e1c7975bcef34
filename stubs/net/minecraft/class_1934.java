// Stand-in for Minecraft 1.20.1 (intermediary names): GameType (survival, spectator).
package net.minecraft;

public enum class_1934 {
    /**
     * Only two of the game's four game types are listed.
     */
    field_9215,
    field_9219
}
