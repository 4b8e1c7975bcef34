// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.renderer.FogRenderer
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    private static float field_4034;
    private static float field_4033;
    private static float field_4032;

    // setupColor: the fog colour of a clear day (the plains biome's, or nether wastes' in the nether; no weather, no time of day)
    public static void method_3210(class_4184 camera, float partialTick, class_638 level, int renderDistance, float darkenWorldAmount) {
        int rgb = level.method_27983() == class_1937.field_25180 ? 0x330808 : 0xC0D8FF;
        field_4034 = (rgb >> 16 & 0xFF) / 255.0f;
        field_4033 = (rgb >> 8 & 0xFF) / 255.0f;
        field_4032 = (rgb & 0xFF) / 255.0f;
    }

    // levelFogColor: hands the fog colour to the shaders
    public static void method_23211() {
        RenderSystem.setShaderFogColor(field_4034, field_4033, field_4032);
    }

    // setupFog: plain fog of the render distance, as when the camera is in air with no effects
    public static void method_3211(class_4184 camera, class_4596 fogMode, float farPlaneDistance, boolean thickFog, float partialTick) {
        float start;
        float end;
        class_6854 shape;
        if (thickFog) {
            start = farPlaneDistance * 0.05f;
            end = Math.min(farPlaneDistance, 192.0f) * 0.5f;
            shape = class_6854.field_36350;
        } else if (fogMode == class_4596.field_20945) {
            start = 0.0f;
            end = farPlaneDistance;
            shape = class_6854.field_36351;
        } else {
            float band = Math.max(4.0f, Math.min(64.0f, farPlaneDistance / 10.0f));
            start = farPlaneDistance - band;
            end = farPlaneDistance;
            shape = class_6854.field_36351;
        }
        RenderSystem.setShaderFogStart(start);
        RenderSystem.setShaderFogEnd(end);
        RenderSystem.setShaderFogShape(shape);
    }

    // FogMode
    public enum class_4596 {
        field_20945, // FOG_SKY
        field_20946  // FOG_TERRAIN
    }
}
