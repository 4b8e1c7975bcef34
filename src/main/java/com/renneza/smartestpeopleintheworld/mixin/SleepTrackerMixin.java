/*
 * After each method_5773 call on a class_3222 where field_9236 is false, compares method_6113 with
 * the value from the previous call to catch a change from true to false. On that change it records
 * the day number and saves ModState, then, unless doom was already triggered, either increments
 * the sleep count or, once the count is at least 2, calls DoomHandler.startDoom.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import com.renneza.smartestpeopleintheworld.DoomHandler;
import com.renneza.smartestpeopleintheworld.ModState;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class SleepTrackerMixin {

    @Unique
    private boolean smartestpeople$wasSleeping = false;

    @Inject(at = @At("TAIL"), method = "method_5773")
    private void detectWakeUp(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        
        if (self.method_37908().field_9236) return;
        if (!(self instanceof class_3222 sp)) return;
        
        boolean isSleeping = self.method_6113();
        
        // Detect when player wakes up (was sleeping, now not sleeping)
        if (smartestpeople$wasSleeping && !isSleeping) {
            // Player just woke up!
            long day = self.method_37908().method_8532() / 24000L;
            
            // Record the wake-up day
            ModState.updateLastSleepOrExitDay(day);
            ModState.forceSave();
            
            // Trigger Doom
            if (!ModState.isDoomTriggered()) {
                // The count is checked before it is incremented, so the first two wake-ups raise
                // it to 1 and 2 and the third starts doom without raising it again.
                if (ModState.getSleepCount() >= 2) {
                    // Enough sleeps counted = Doom!
                    DoomHandler.startDoom(sp.field_13995, sp);
                } else {
                    // Count this sleep
                    ModState.incrementSleepCount();
                    
                }
            }
        }
        
        // Reached only past the two early returns, so the stored value tracks class_3222 instances
        // on the side where field_9236 is false, and each true-to-false change is seen once.
        smartestpeople$wasSleeping = isSleeping;
    }
}
