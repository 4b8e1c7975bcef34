// Stand-in for Minecraft 1.20.1 (intermediary names): HitResult.
package net.minecraft;

public abstract class class_239 {
}
