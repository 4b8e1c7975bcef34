/*
 * Every 100th call of method_18765 in the world keyed class_1937.field_25180 rewrites an 81 by 81
 * column area centred on x 0, z 0. At y 60, field_10164 or field_10124 becomes field_10515. From y
 * 61 through 126, any block that is neither field_10124 nor field_10164 becomes field_10124.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class NetherFlattenMixin {

    @Unique
    private int smartestpeople$netherTickCount = 0;

    @Inject(method = "method_18765", at = @At("HEAD"))
    private void smartestpeople$flattenNether(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        class_3218 self = (class_3218)(Object)this;

        // Other worlds return before the counter, so only calls from this world are counted.
        if (self.method_27983() != class_1937.field_25180) return;

        smartestpeople$netherTickCount++;
        // The counter increments first, so the first run happens on the 100th call.
        if (smartestpeople$netherTickCount % 100 != 0) return;

        int centerX = 0;
        int centerZ = 0;
        int targetY = 60;
        int radius = 40;

        // Bounds are inclusive: -40 through 40 gives 81 per axis, 6561 columns, each scanning 66
        // heights, about 433,000 block reads per run.
        for (int x = centerX - radius; x <= centerX + radius; x++) {
            for (int z = centerZ - radius; z <= centerZ + radius; z++) {
                class_2338 pos = new class_2338(x, targetY, z);
                class_2680 current = self.method_8320(pos);

                // Fill lava and air at the target level
                if (current.method_27852(class_2246.field_10164) || current.method_27852(class_2246.field_10124)) {
                    self.method_8501(pos, class_2246.field_10515.method_9564());
                }

                // field_10164 above y 60 is left in place, and the upper limit is exclusive, so y
                // 127 is never touched.
                for (int y = targetY + 1; y < 127; y++) {
                    class_2338 above = new class_2338(x, y, z);
                    class_2680 aboveState = self.method_8320(above);
                    if (!aboveState.method_27852(class_2246.field_10124) && !aboveState.method_27852(class_2246.field_10164)) {
                        self.method_8501(above, class_2246.field_10124.method_9564());
                    }
                }
            }
        }
    }
}
