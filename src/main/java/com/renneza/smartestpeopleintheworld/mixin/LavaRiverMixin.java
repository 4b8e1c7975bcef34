/*
 * After class_3218.method_18765, every 30th call in any world not keyed class_1937.field_25180
 * samples two random positions around each player in that world. Each sampled position holding
 * field_10382 becomes the default state of field_10164, but only when the biome there is in the
 * IS_RIVER tag.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class LavaRiverMixin {

    @Unique
    private int smartestpeople$lavaTick = 0;

    @Unique
    private static final class_6862<class_1959> IS_RIVER = class_6862.method_40092(class_7924.field_41236, new class_2960("is_river"));

    @Inject(method = "method_18765", at = @At("TAIL"))
    private void smartestpeople$replaceWaterWithLava(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        class_3218 self = (class_3218)(Object)this;
        if (self.method_27983() == class_1937.field_25180) return;

        // Each world counts separately; worlds keyed field_25180 return before this point, so they
        // never advance it.
        smartestpeople$lavaTick++;
        if (smartestpeople$lavaTick % 30 != 0) return;

        for (class_1657 player : self.method_18456()) {
            class_2338 playerPos = player.method_24515();
            // Check blocks near player
            for (int i = 0; i < 2; i++) {
                // A draw of 0 gives an offset of -16 and a draw of 31 gives +15, so the sampled
                // square is centred slightly to the negative side of the player.
                int x = playerPos.method_10263() + self.field_9229.method_43048(32) - 16;
                int z = playerPos.method_10260() + self.field_9229.method_43048(32) - 16;
                // Height is taken from method_8615, not from the player's own height: with
                // method_8615 at 63 and a draw of 5, y = 63 - 2 + 5 = 66.
                int y = self.method_8615() - 2 + self.field_9229.method_43048(8);
                class_2338 pos = new class_2338(x, y, z);

                class_2680 state = self.method_8320(pos);
                if (state.method_27852(class_2246.field_10382)) {
                    class_6880<class_1959> biome = self.method_23753(pos);
                    if (biome.method_40220(IS_RIVER)) {
                        self.method_8501(pos, class_2246.field_10164.method_9564());
                    }
                }
            }
        }
    }
}
