/*
 * Mixin into class_525 that runs after method_25426 and moves each class_4185 child to a random
 * position. The position keeps the button's top-left corner inside the screen's field_22789 by
 * field_22790 area.
 */
package com.renneza.smartestpeopleintheworld.client.mixin;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_525;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_525.class)
public class CreateWorldScreenMixin {
    private static final Random smartestpeople$r = new Random();

    @Inject(at=@At("TAIL"),method="method_25426")
    private void smartestpeople$scrambleButtons(CallbackInfo ci) {
        class_525 self = (class_525)(Object)this;
        int w = self.field_22789;
        int h = self.field_22790;
        for (class_364 child : self.method_25396()) {
            if (child instanceof class_4185 button) {
                // The bound is w minus the button's method_25368; for w 300 and method_25368 200,
                // x falls in [0, 100). Math.max(1, ...) keeps the bound at 1 or more, which
                // nextInt requires, so a button as wide as the screen or wider lands at x 0.
                int nx = smartestpeople$r.nextInt(Math.max(1, w - button.method_25368()));
                int ny = smartestpeople$r.nextInt(Math.max(1, h - button.method_25364()));
                button.method_48229(nx, ny);
            }
        }
    }
}
