/*
 * Mixin into class_758 with two HEAD injections that replace the fog setup only when the client
 * world's method_27983 is class_638.field_25179. For method_3210 it writes fixed colour values
 * into three shadowed static fields and cancels the call. For method_3211 it sets a fixed fog
 * start, end and shape through RenderSystem and cancels the call. Both read
 * DoomSequenceState.ACTIVE on every call to choose between two presets, so changing that flag
 * takes effect on the next call.
 */
package com.renneza.smartestpeopleintheworld.client.mixin;

import com.renneza.smartestpeopleintheworld.DoomSequenceState;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_6854;
import net.minecraft.class_758;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_758.class)
public class FogRendererMixin {
    /**
     * Static fields of class_758 that the injection writes directly in place of running
     * method_3210.
     */
    @Shadow private static float field_4034;
    @Shadow private static float field_4033;
    @Shadow private static float field_4032;

    @Inject(at = @At("HEAD"), method = "method_3210", cancellable = true)
    private static void smartestpeople$grayFog(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float darkenWorldAmount, CallbackInfo ci) {
        // A null world, or any other method_27983 value, falls through to the original method
        // untouched.
        if (world != null && world.method_27983() == class_638.field_25179) {
            // Fog color (red, green, blue)
            if (DoomSequenceState.ACTIVE) {
                // When ACTIVE the colour is (0.1, 0.0, 0.0) in the order the comment above gives,
                // a dark red; otherwise it is (0.35, 0.35, 0.4), a grey tilted slightly toward
                // blue.
                field_4034 = 0.1f;
                field_4033 = 0.0f;
                field_4032 = 0.0f;
            } else {
                field_4034 = 0.35f;
                field_4033 = 0.35f;
                field_4032 = 0.4f;
            }
            // Cancelling skips the whole original method for this world, so only the three values
            // written here take effect.
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "method_3211", cancellable = true)
    private static void smartestpeople$closeFog(class_4184 camera, class_758.class_4596 fogType, float tickDelta, boolean thickFog, float renderDistance, CallbackInfo ci) {
        class_1297 entity = camera.method_19331();
        if (entity != null && entity.method_37908() instanceof class_638 world) {
            // Fog runs from 0 to 8 while ACTIVE and from 10 to 80 otherwise, both with
            // class_6854.field_36350. A null method_19331, or a world with another key, reaches
            // the original method.
            if (world.method_27983() == class_638.field_25179 && DoomSequenceState.ACTIVE) {
                RenderSystem.setShaderFogStart(0.0f);
                RenderSystem.setShaderFogEnd(8.0f);
                RenderSystem.setShaderFogShape(class_6854.field_36350);
                ci.cancel();
            } else if (world.method_27983() == class_638.field_25179) {
                RenderSystem.setShaderFogStart(10.0f);
                RenderSystem.setShaderFogEnd(80.0f);
                RenderSystem.setShaderFogShape(class_6854.field_36350);
                ci.cancel();
            }
        }
    }
}
