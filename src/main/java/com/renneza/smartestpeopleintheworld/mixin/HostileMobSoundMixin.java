/*
 * Once ModState.getSleepCount() is at least 1, takes over class_1308.method_5966 for every
 * class_1588 except four excluded types. The original body is cancelled, and one of four sounds in
 * the mod's namespace plays through method_5783 at volume 2.0 and pitch 1.0. Before that count
 * reaches 1, every mob keeps its original behaviour.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import com.renneza.smartestpeopleintheworld.ModState;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1551;
import net.minecraft.class_1576;
import net.minecraft.class_1588;
import net.minecraft.class_1641;
import net.minecraft.class_1642;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public class HostileMobSoundMixin {

    /**
     * An entity type's sound is chosen by index into this array, so reordering or adding entries
     * reassigns sounds across types.
     */
    private static final class_2960[] SMARTPEOPLE_SOUNDS = {
        new class_2960("smartestpeopleintheworld", "pi2h"),
        new class_2960("smartestpeopleintheworld", "shlapa_durachkaya"),
        new class_2960("smartestpeopleintheworld", "zerkalo_videl"),
        new class_2960("smartestpeopleintheworld", "axyel")
    };

    private static boolean smartestpeople$isExcludedZombie(class_1297 entity) {
        return entity instanceof class_1642
            || entity instanceof class_1641
            || entity instanceof class_1576
            || entity instanceof class_1551;
    }

    // Picks a fixed sound per entity type
    private static class_3414 smartestpeople$getSoundForMob(class_1297 entity) {
        // The index depends only on the string form of method_5864, so all entities of one type
        // share a sound. A hash of 10 or -10 gives 10 % 4 = 2, the third sound.
        int idx = Math.abs(entity.method_5864().toString().hashCode()) % SMARTPEOPLE_SOUNDS.length;
        return class_3414.method_47908(SMARTPEOPLE_SOUNDS[idx]);
    }

    @Inject(method = "method_5966", at = @At("HEAD"), cancellable = true)
    private void smartestpeople$hostileAmbient(CallbackInfo ci) {
        if (ModState.getSleepCount() < 1) return;

        class_1308 self = (class_1308)(Object)this;
        if (self instanceof class_1588 && !smartestpeople$isExcludedZombie(self)) {
            class_3414 sound = smartestpeople$getSoundForMob(self);
            self.method_5783(sound, 2.0F, 1.0F);
            // Cancelling at HEAD skips the original body only for mobs that reach this branch.
            ci.cancel();
        }
    }
}
