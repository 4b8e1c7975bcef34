/*
 * At the end of class_1308.method_5943, rescales base values on the mob. field_23719 is doubled
 * for any mob that has it, and field_23716 and field_23721 get multipliers chosen by type.
 * class_1642 and class_1639 get 1.5 on both, class_1548 gets 3 on field_23716 only, other
 * class_1588 get 3 on both, and remaining mobs keep those two unchanged. Each field_23716 rescale
 * is followed by method_6033 with method_6063, so the current value matches the new maximum.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import net.minecraft.class_1266;
import net.minecraft.class_1308;
import net.minecraft.class_1315;
import net.minecraft.class_1324;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1639;
import net.minecraft.class_1642;
import net.minecraft.class_2487;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public class MobSpeedMixin {

    @Inject(method = "method_5943", at = @At("TAIL"))
    private void smartestpeople$buffMob(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt, CallbackInfoReturnable<class_1315> cir) {
        class_1308 self = (class_1308)(Object)this;

        // Скорость x2
        class_1324 speed = self.method_5996(class_5134.field_23719);
        // Each attribute lookup is null-checked, so a mob lacking that attribute just skips the
        // step.
        if (speed != null) {
            // The new value is computed from the current base, so 0.25 becomes 0.5. A second
            // method_5943 call on the same mob would double it again.
            speed.method_6192(speed.method_6201() * 2.0);
        }

        // x3 HP + урон
        if (!(self instanceof class_1642) && !(self instanceof class_1639)) {
            // class_1548 is tested before class_1588, so it gets the health multiplier without the
            // damage one.
            if (self instanceof class_1548) {
                // HP x3
                class_1324 health = self.method_5996(class_5134.field_23716);
                if (health != null) {
                    health.method_6192(health.method_6201() * 3.0);
                    // With a base of 20 the maximum becomes 60, and this call raises the current
                    // value to that new maximum.
                    self.method_6033(self.method_6063());
                }
            } else if (self instanceof class_1588) {
                // HP x3
                class_1324 health = self.method_5996(class_5134.field_23716);
                if (health != null) {
                    health.method_6192(health.method_6201() * 3.0);
                    self.method_6033(self.method_6063());
                }
                // Урон x3
                class_1324 damage = self.method_5996(class_5134.field_23721);
                if (damage != null) {
                    damage.method_6192(damage.method_6201() * 3.0);
                }
            }
        } else {
            // HP x1.5, Урон x1.5
            class_1324 health = self.method_5996(class_5134.field_23716);
            if (health != null) {
                health.method_6192(health.method_6201() * 1.5);
                self.method_6033(self.method_6063());
            }
            class_1324 damage = self.method_5996(class_5134.field_23721);
            if (damage != null) {
                damage.method_6192(damage.method_6201() * 1.5);
            }
        }
    }
}
