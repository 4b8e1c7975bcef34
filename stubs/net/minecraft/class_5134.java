// Stand-in for Minecraft 1.20.1 (intermediary names): Attributes (max health, movement speed, attack damage).
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = new class_1320();
    public static final class_1320 field_23719 = new class_1320();
    public static final class_1320 field_23721 = new class_1320();
}
