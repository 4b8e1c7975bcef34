// Stand-in for Minecraft 1.20.1: com.mojang.blaze3d.systems.RenderSystem, keeping the shader fog settings
package com.mojang.blaze3d.systems;

import net.minecraft.class_6854;

public final class RenderSystem {
    private static float shaderFogStart = 0.0f;
    private static float shaderFogEnd = 1.0f;
    private static class_6854 shaderFogShape = class_6854.field_36350;
    private static final float[] shaderFogColor = {0.0f, 0.0f, 0.0f, 0.0f};

    private RenderSystem() {
    }

    public static void setShaderFogStart(float start) {
        shaderFogStart = start;
    }

    public static float getShaderFogStart() {
        return shaderFogStart;
    }

    public static void setShaderFogEnd(float end) {
        shaderFogEnd = end;
    }

    public static float getShaderFogEnd() {
        return shaderFogEnd;
    }

    public static void setShaderFogShape(class_6854 shape) {
        shaderFogShape = shape;
    }

    public static class_6854 getShaderFogShape() {
        return shaderFogShape;
    }

    public static void setShaderFogColor(float red, float green, float blue) {
        shaderFogColor[0] = red;
        shaderFogColor[1] = green;
        shaderFogColor[2] = blue;
        shaderFogColor[3] = 1.0f;
    }

    public static float[] getShaderFogColor() {
        return shaderFogColor;
    }
}
