/*
 * Plays a sound at the position of each class_2595 instance when its method_5435 begins, using
 * volume 1.0 and pitch 0.5. It plays only when the world from method_10997 is non-null and its
 * field_9236 flag is false.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2595;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2595.class)
public class ChestOpenMixin {

    @Inject(method = "method_5435", at = @At("HEAD"))
    private void onChestOpen(class_1657 player, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a class_2595 at compile
        // time; at runtime this is the target instance.
        class_2595 self = (class_2595)(Object)this;
        class_1937 w = self.method_10997();
        if (w != null && !w.field_9236) {
            w.method_8396(null, self.method_11016(), class_3417.field_14982, class_3419.field_15245, 1.0F, 0.5F);
        }
    }
}
