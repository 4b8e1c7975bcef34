// Stand-in for Minecraft 1.20.1 (intermediary names): SoundType, the block sound types the mod names.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11533 = new class_2498();
    public static final class_2498 field_11535 = new class_2498();
    public static final class_2498 field_11544 = new class_2498();
    public static final class_2498 field_11545 = new class_2498();
    public static final class_2498 field_11547 = new class_2498();
    public static final class_2498 field_22148 = new class_2498();
}
