// Stand-in for Minecraft 1.20.1 (intermediary names): EntityDimensions.
package net.minecraft;

public class class_4048 {
    public final float field_18067;
    public final float field_18068;

    public class_4048(float width, float height) {
        this.field_18067 = width;
        this.field_18068 = height;
    }

    /**
     * There is no fixed flag, so this always scales, unlike fixed game dimensions.
     */
    public class_4048 method_18383(float scale) {
        return new class_4048(field_18067 * scale, field_18068 * scale);
    }
}
