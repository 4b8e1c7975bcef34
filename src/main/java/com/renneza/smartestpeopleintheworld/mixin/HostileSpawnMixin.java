/*
 * Overrides two integer-returning methods of class_1311 for the single constant field_6302:
 * method_27919 returns 128 and method_6134 returns 150. Every other constant falls through to the
 * original result.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import net.minecraft.class_1311;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1311.class)
public class HostileSpawnMixin {

    @Inject(method = "method_27919", at = @At("HEAD"), cancellable = true)
    private void smartestpeople$tripleHostile(CallbackInfoReturnable<Integer> cir) {
        class_1311 self = (class_1311)(Object)this;
        if (self == class_1311.field_6302) {
            // On a cancellable callback, setReturnValue ends the method with this value, so the
            // original computation does not run.
            cir.setReturnValue(128);
        }
    }

    @Inject(method = "method_6134", at = @At("HEAD"), cancellable = true)
    private void smartestpeople$tripleSpawn(CallbackInfoReturnable<Integer> cir) {
        class_1311 self = (class_1311)(Object)this;
        if (self == class_1311.field_6302) {
            cir.setReturnValue(150);
        }
    }
}
