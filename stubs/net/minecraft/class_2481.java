// Stand-in for Minecraft 1.20.1 (intermediary names): ByteTag, also used for booleans.
package net.minecraft;

public class class_2481 extends class_2514 {
    public class_2481(byte value) {
        super((byte) 1, value);
    }

    public static class_2481 method_23234(boolean value) {
        return new class_2481((byte) (value ? 1 : 0));
    }
}
