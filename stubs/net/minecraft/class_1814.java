// Stand-in for Minecraft 1.20.1 (intermediary names): Rarity.
package net.minecraft;

public enum class_1814 {
    /**
     * Only two of the game's four rarities are listed.
     */
    field_8903,
    field_8904
}
