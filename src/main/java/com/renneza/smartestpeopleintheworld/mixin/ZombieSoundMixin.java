/*
 * Each of the three hooks on class_1642 checks ModState.getSleepCount() at the head of a method
 * returning class_3414. Once the count is at least 1, each returns the same zombie_say sound and
 * skips the original body; below 1 the original method runs unchanged.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import com.renneza.smartestpeopleintheworld.ModState;

import net.minecraft.class_1642;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1642.class)
public class ZombieSoundMixin {
    
    @Inject(method = "method_5994", at = @At("HEAD"), cancellable = true)
    private void smartestpeople$customZombieSound(CallbackInfoReturnable<class_3414> cir) {
        // A new class_3414 is built by method_47908 on every call rather than reused.
        if (ModState.getSleepCount() >= 1) {
             // Play custom sound
             cir.setReturnValue(class_3414.method_47908(
                 new class_2960("smartestpeopleintheworld", "zombie_say")
             ));
        }
    }

    @Inject(method = "method_6002", at = @At("HEAD"), cancellable = true)
    private void smartestpeople$customZombieDeath(CallbackInfoReturnable<class_3414> cir) {
        // Same threshold and sound as the hook above; the three hooks each hold their own copy of
        // the check, so a change has to be made in all three.
        if (ModState.getSleepCount() >= 1) {
            cir.setReturnValue(class_3414.method_47908(
                 new class_2960("smartestpeopleintheworld", "zombie_say")
            ));
        }
    }

    @Inject(method = "method_6011", at = @At("HEAD"), cancellable = true)
    private void smartestpeople$customZombieHurt(CallbackInfoReturnable<class_3414> cir) {
        // Same check again, so with a count of 1 or more all three methods return the same sound.
        if (ModState.getSleepCount() >= 1) {
             cir.setReturnValue(class_3414.method_47908(
                 new class_2960("smartestpeopleintheworld", "zombie_say")
            ));
        }
    }
}
