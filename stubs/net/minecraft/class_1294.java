// Stand-in for Minecraft 1.20.1 (intermediary names): MobEffects, the effects the mod names.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5899 = new class_1291();
    public static final class_1291 field_5901 = new class_1291();
    public static final class_1291 field_5902 = new class_1291();
    public static final class_1291 field_5903 = new class_1291();
    public static final class_1291 field_5904 = new class_1291();
    public static final class_1291 field_5907 = new class_1291();
    public static final class_1291 field_5908 = new class_1291();
    public static final class_1291 field_5909 = new class_1291();
    public static final class_1291 field_5910 = new class_1291();
    public static final class_1291 field_5911 = new class_1291();
    public static final class_1291 field_5912 = new class_1291();
    public static final class_1291 field_5913 = new class_1291();
    public static final class_1291 field_5916 = new class_1291();
    public static final class_1291 field_5919 = new class_1291();
    public static final class_1291 field_5920 = new class_1291();
    public static final class_1291 field_5924 = new class_1291();
    public static final class_1291 field_5925 = new class_1291();
    public static final class_1291 field_5926 = new class_1291();
    public static final class_1291 field_16595 = new class_1291();
    public static final class_1291 field_18980 = new class_1291();
    public static final class_1291 field_38092 = new class_1291();
}
