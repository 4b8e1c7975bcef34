// Stand-in for Minecraft 1.20.1 (intermediary names): Explosion, as recorded by the level (no blocks are destroyed).
package net.minecraft;

public record class_1927(class_1297 source, double x, double y, double z, float power) {
}
