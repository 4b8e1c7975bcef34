// Stand-in for Minecraft 1.20.1 (intermediary names): ParticleTypes, the particles the mod names.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11219 = new class_2394();
    public static final class_2394 field_11239 = new class_2394();
    public static final class_2394 field_11251 = new class_2394();
}
