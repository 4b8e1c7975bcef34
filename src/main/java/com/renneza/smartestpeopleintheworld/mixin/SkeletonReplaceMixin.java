/*
 * Intercepts class_3218.method_8649 for entities that are class_1613 but not class_1639, builds a
 * class_1639 from class_1299.field_6076 with the same position and rotation, runs method_5943 on
 * it, calls method_31472 on the original and returns the result of adding the new entity instead.
 * A thread-local flag is set around the nested method_8649 call so that call runs normally instead
 * of re-entering the swap.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1613;
import net.minecraft.class_1639;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3218.class)
public class SkeletonReplaceMixin {

    @Unique
    private static final ThreadLocal<Boolean> smartestpeople$replacing = ThreadLocal.withInitial(() -> false);

    @Inject(at = @At("HEAD"), method = "method_8649(Lnet/minecraft/class_1297;)Z", cancellable = true)
    private void smartestpeople$replaceSkeleton(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        // A true flag means this call is the nested add below, so the hook lets the original
        // method run.
        if (smartestpeople$replacing.get()) {
            return;
        }
        
        class_3218 self = (class_3218) (Object) this;
        if (entity instanceof class_1613 && !(entity instanceof class_1639)) {
            if (!self.field_9236) {
                class_1639 wither = class_1299.field_6076.method_5883(self);
                // When method_5883 returns null nothing is changed and the original entity is
                // added as usual.
                if (wither != null) {
                    wither.method_5808(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
                    wither.method_5943(self, self.method_8404(entity.method_24515()), class_3730.field_16459, null, null);
                    
                    // Remove the old skeleton
                    entity.method_31472();
                    
                    // Add the new wither skeleton
                    smartestpeople$replacing.set(true);
                    // Setting the return value on this cancellable HEAD hook skips the original
                    // body, so the first entity is never added; the finally block clears the flag
                    // even if the nested call throws, so later calls on this thread are not
                    // skipped.
                    try {
                        cir.setReturnValue(self.method_8649(wither));
                    } finally {
                        smartestpeople$replacing.set(false);
                    }
                }
            }
        }
    }
}
