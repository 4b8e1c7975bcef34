/*
 * Both hooks read the static flag DoomSequenceState.PLAYER_FROZEN on every call. While it is true,
 * method_6007 first zeroes velocity with method_18800 and calls method_5875(true), then runs its
 * own body as usual, while method_6091 is cancelled outright so its original body never runs.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import com.renneza.smartestpeopleintheworld.DoomSequenceState;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerFreezeMixin {
    
    /**
     * Prevent player movement when frozen
     */
    @Inject(at = @At("HEAD"), method = "method_6007")
    private void freezeDuringDoom(CallbackInfo ci) {
        if (DoomSequenceState.PLAYER_FROZEN) {
            class_1657 self = (class_1657) (Object) this;
            // Stop all movement
            self.method_18800(0, 0, 0);
            self.method_5875(true);
        }
    }
    
    /**
     * Prevent any movement inputs during freeze
     */
    @Inject(at = @At("HEAD"), method = "method_6091", cancellable = true)
    private void cancelTravel(CallbackInfo ci) {
        if (DoomSequenceState.PLAYER_FROZEN) {
            ci.cancel();
        }
    }
}
