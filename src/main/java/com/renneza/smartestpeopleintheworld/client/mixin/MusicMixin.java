/*
 * Mixin into class_310 that keeps one sound instance of the nk_fracture event in
 * smartestpeople$currentMusic and starts or stops it from two hooks. After method_1507 it starts
 * the music when the new screen is a class_442 and stops it for any other screen. At the head of
 * method_1574 it restarts the music on a class_442 screen once it has ended. With no screen open,
 * it loops the music in the class_1937.field_25180 world and stops it in any other world. Both
 * hooks do nothing while ModState.getSleepCount() is below 2.
 */
package com.renneza.smartestpeopleintheworld.client.mixin;

import com.renneza.smartestpeopleintheworld.ModState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MusicMixin {
    @Unique private static final class_3414 SMARTPEOPLE_MUSIC = class_3414.method_47908(new class_2960("smartestpeopleintheworld", "nk_fracture"));
    /**
     * Null after a stop; a non-null value can still refer to an instance that has finished, which
     * is why the tick hook also checks method_4877.
     */
    @Unique private class_1109 smartestpeople$currentMusic = null;

    @Inject(at = @At("TAIL"), method = "method_1507")
    private void smartestpeople$playMenuMusic(class_437 screen, CallbackInfo ci) {
        // With a count of 0 or 1 neither hook acts, and music that is already playing is left
        // alone.
        if (ModState.getSleepCount() < 2) return;
        
        class_310 self = (class_310)(Object)this;
        if (screen instanceof class_442) {
            smartestpeople$startMenuMusic(self);
        } else if (smartestpeople$currentMusic != null && !(screen instanceof class_442)) {
            self.method_1483().method_4870(smartestpeople$currentMusic);
            smartestpeople$currentMusic = null;
        }
    }

    @Inject(at = @At("HEAD"), method = "method_1574")
    private void smartestpeople$tick(CallbackInfo ci) {
        class_310 self = (class_310)(Object)this;
        if (ModState.getSleepCount() < 2) return;
        
        if (self.field_1755 instanceof class_442) {
            // A null handle, or one for which method_4877 reports false, is replaced by a fresh
            // start, which makes the music loop.
            if (smartestpeople$currentMusic == null || !self.method_1483().method_4877(smartestpeople$currentMusic)) {
                smartestpeople$startMenuMusic(self);
            }
        }

        // In-game with no screen open: loop the music in this dimension, stop it elsewhere
        if (self.field_1687 != null && self.field_1755 == null) {
            // In any other world the music stops and the handle clears, so returning to this world
            // starts the track from the beginning.
            if (self.field_1687.method_27983() == class_1937.field_25180) {
                if (smartestpeople$currentMusic == null || !self.method_1483().method_4877(smartestpeople$currentMusic)) {
                    if (smartestpeople$currentMusic != null) {
                        self.method_1483().method_4870(smartestpeople$currentMusic);
                    }
                    smartestpeople$currentMusic = class_1109.method_4759(SMARTPEOPLE_MUSIC);
                    self.method_1483().method_4873(smartestpeople$currentMusic);
                }
            } else {
                if (smartestpeople$currentMusic != null) {
                    self.method_1483().method_4870(smartestpeople$currentMusic);
                    smartestpeople$currentMusic = null;
                }
            }
        }
    }

    /**
     * Stops the tracked instance before creating a new one, so two copies never play at once; the
     * in-game branch of the tick hook repeats these same steps inline.
     */
    @Unique
    private void smartestpeople$startMenuMusic(class_310 self) {
        if (smartestpeople$currentMusic != null) {
            self.method_1483().method_4870(smartestpeople$currentMusic);
        }
        smartestpeople$currentMusic = class_1109.method_4759(SMARTPEOPLE_MUSIC);
        self.method_1483().method_4873(smartestpeople$currentMusic);
    }
}
