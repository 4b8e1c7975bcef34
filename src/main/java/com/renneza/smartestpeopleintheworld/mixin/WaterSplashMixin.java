/*
 * On each method_5773 call of a class_1297 that is a class_1657 in a class_3218 world, plays a
 * custom sound at the entity's position when method_5799 turns from false to true since the
 * previous call. The last value is kept in a per-instance field.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public class WaterSplashMixin {
    
    @Unique
    private boolean smartestpeople$wasInWater = false;
    
    /**
     * Built once from the namespaced id and shared by every instance.
     */
    @Unique
    private static final class_3414 SMARTPEOPLE_WATER_SPLASH = class_3414.method_47908(
        new class_2960("smartestpeopleintheworld", "water_splash")
    );

    @Inject(at = @At("HEAD"), method = "method_5773")
    private void smartestpeople$waterSplash(CallbackInfo ci) {
        class_1297 self = (class_1297) (Object) this;
        
        if (self instanceof class_1657 && self.method_37908() instanceof class_3218) {
            boolean inWater = self.method_5799();
            
            // Detect when player enters water
            if (inWater && !smartestpeople$wasInWater) {
                // Play our custom splash sound
                self.method_37908().method_43128(null, self.method_23317(), self.method_23318(), self.method_23321(), 
                    SMARTPEOPLE_WATER_SPLASH, class_3419.field_15248, 1.5f, 1.0f);
            }
            
            // Only updated inside the branch above, so for entities that fail the check the field
            // stays false.
            smartestpeople$wasInWater = inWater;
        }
    }
}
