// Stand-in for Minecraft 1.20.1 (intermediary names): InteractionResultHolder, a result with its object.
package net.minecraft;

public record class_1271<T>(class_1269 method_5467, T method_5466) {
    public static <T> class_1271<T> method_29237(T object, boolean isClientSide) {
        return new class_1271<>(class_1269.method_29236(isClientSide), object);
    }
}
