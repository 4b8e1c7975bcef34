/*
 * Every 200 calls of MinecraftServer.method_3748, checks the world keyed class_1937.field_25179.
 * Once the current day is above zero and at least 5 past ModState.getLastSleepOrExitDay(), it
 * calls DoomHandler.startDoom for the first player there with method_6113 false and method_5805
 * true. It skips all of this while ModState reports either the day trigger or doom as set.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import com.renneza.smartestpeopleintheworld.DoomHandler;
import com.renneza.smartestpeopleintheworld.ModState;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class DayCheckMixin {

    /**
     * Counts calls since the last check; it lives on the server instance.
     */
    private int dayCheckCounter = 0;

    @Inject(method = "method_3748", at = @At("TAIL"))
    private void checkDayTrigger(CallbackInfo ci) {
        dayCheckCounter++;
        if (dayCheckCounter < 200) return;
        // The reset comes before the ModState test, so the counter restarts even when the flags
        // stop the check.
        dayCheckCounter = 0;

        MinecraftServer server = (MinecraftServer)(Object)this;

        if (ModState.isDayAutoTriggered() || ModState.isDoomTriggered()) return;

        for (class_3218 world : server.method_3738()) {
            if (world.method_27983() != class_1937.field_25179) continue;

            // Integer division by 24000: a method_8532 value of 130000 gives day 5, and with a
            // last day of 0 the difference of 5 passes the >= 5 test.
            long currentDay = world.method_8532() / 24000L;
            long lastSleepOrExit = ModState.getLastSleepOrExitDay();

            if (currentDay - lastSleepOrExit >= 5 && currentDay > 0) {
                for (class_3222 player : world.method_18456()) {
                    if (!player.method_6113() && player.method_5805()) {
                        DoomHandler.startDoom(server, player);
                        return; // Trigger once
                    }
                }
            }
        }
    }
}
