// Stand-in for Minecraft 1.20.1 (intermediary names): MapColor, the colours the mod names.
package net.minecraft;

public class class_3620 {
    /**
     * These carry no colour value or id, unlike the game's map colours.
     */
    public static final class_3620 field_15996 = new class_3620();
    public static final class_3620 field_15998 = new class_3620();
    public static final class_3620 field_15999 = new class_3620();
    public static final class_3620 field_16002 = new class_3620();
    public static final class_3620 field_16010 = new class_3620();
    public static final class_3620 field_16014 = new class_3620();
    public static final class_3620 field_16019 = new class_3620();
    public static final class_3620 field_16023 = new class_3620();
    public static final class_3620 field_16026 = new class_3620();
}
