// Stand-in for Minecraft 1.20.1 (intermediary names): DifficultyInstance, the local difficulty at a place.
package net.minecraft;

public class class_1266 {
}
