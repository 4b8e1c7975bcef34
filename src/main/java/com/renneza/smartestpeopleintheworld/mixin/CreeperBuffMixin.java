/*
 * After each class_1937.method_8437 call returns, and only when the entity passed in is a
 * class_1548 and the world's field_9236 flag is false, spawns 25 class_1541 entities scattered
 * around the given coordinates. Each one gets a randomized method_6967 value and a random
 * velocity, all drawn from the world's own field_9229 generator.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_1548;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1937.class)
public class CreeperBuffMixin {

    @Inject(method = "method_8437", at = @At("RETURN"))
    private void smartestpeople$creeperBuff(class_1297 entity, double x, double y, double z, float power, class_1937.class_7867 destructionType, CallbackInfoReturnable<?> cir) {
        // A null entity or any other type fails instanceof, so every other call does nothing.
        if (entity instanceof class_1548) {
            class_1937 w = (class_1937)(Object)this;
            if (!w.field_9236) {
                for (int i = 0; i < 25; i++) {
                    // Each offset is (draw - 0.5) times a scale: a draw of 0.9 gives (0.4 × 50) =
                    // 20 and a draw of 0.1 gives -20. Vertical spread uses 20 instead of 50, so it
                    // is flatter.
                    double offsetX = (w.field_9229.method_43058() - 0.5) * 50.0;
                    double offsetZ = (w.field_9229.method_43058() - 0.5) * 50.0;
                    double offsetY = (w.field_9229.method_43058() - 0.5) * 20.0;

                    class_1541 tnt = new class_1541(
                            w,
                            x + offsetX,
                            y + offsetY,
                            z + offsetZ,
                            null
                    );

                    // A draw of 7 from method_43048(15) gives 5 + 7 = 12.
                    tnt.method_6967(5 + w.field_9229.method_43048(15));

                    double px = (w.field_9229.method_43058() - 0.5) * 0.8;
                    // py has no 0.5 shift, so non-negative draws keep it non-negative, while px
                    // and pz are centred on zero and scaled by 0.8.
                    double py = w.field_9229.method_43058() * 1.0;
                    double pz = (w.field_9229.method_43058() - 0.5) * 0.8;
                    tnt.method_18800(px, py, pz);

                    // Added to the world only after its position, method_6967 value and velocity
                    // are set.
                    w.method_8649(tnt);
                }
            }
        }
    }
}
