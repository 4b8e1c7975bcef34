/*
 * On every 20th call to class_3218.method_18765 in a world where method_8608 is false, samples
 * five random positions. Where the block at a position is one of the eight listed in
 * smartestpeople$isDirtType, it is replaced with the default state of a block picked from
 * smartestpeople$allBlocks. The x and z draws use bound 16 and are used directly as absolute
 * coordinates, with no offset from any player or chunk. Sampling therefore stays in one small
 * fixed area of each world.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class DirtTransformMixin {

    /**
     * Static, so one generator made by method_43047 is shared by every class_3218 instance instead
     * of each world's own generator.
     */
    @Unique
    private static final class_5819 smartestpeople$r = class_5819.method_43047();

    /**
     * Each class_3218 has its own counter, so the 20-call cadence is kept separately per world.
     */
    @Unique
    private int smartestpeople$tickCounter = 0;

    /**
     * Holds 65 distinct entries, each equally likely. Five of them (field_10253, field_28685,
     * field_10402, field_10520, field_37576) also match smartestpeople$isDirtType, so a replaced
     * block can itself be picked and changed again on a later run.
     */
    @Unique
    private static final class_2248[] smartestpeople$allBlocks = {
        class_2246.field_10340, class_2246.field_10445, class_2246.field_28888, class_2246.field_28049,
        class_2246.field_27114, class_2246.field_27165, class_2246.field_10115, class_2246.field_10508,
        class_2246.field_10474, class_2246.field_10102, class_2246.field_10534, class_2246.field_10255,
        class_2246.field_10460, class_2246.field_10253, class_2246.field_28685, class_2246.field_10402,
        class_2246.field_10520, class_2246.field_37576, class_2246.field_10515, class_2246.field_10114,
        class_2246.field_22090, class_2246.field_22091, class_2246.field_23869, class_2246.field_10471,
        class_2246.field_10540, class_2246.field_22423, class_2246.field_10171, class_2246.field_22122,
        class_2246.field_10442, class_2246.field_10013, class_2246.field_10571, class_2246.field_10212,
        class_2246.field_10418, class_2246.field_27120, class_2246.field_10090, class_2246.field_10080,
        class_2246.field_27159, class_2246.field_10135, class_2246.field_10104, class_2246.field_10266,
        class_2246.field_10056, class_2246.field_10375, class_2246.field_10030, class_2246.field_10545,
        class_2246.field_10261, class_2246.field_9980, class_2246.field_10181, class_2246.field_10034,
        class_2246.field_10153, class_2246.field_10085, class_2246.field_10205, class_2246.field_10201,
        class_2246.field_10234, class_2246.field_22108, class_2246.field_10441, class_2246.field_10002,
        class_2246.field_10381, class_2246.field_10258, class_2246.field_28681, class_2246.field_10431,
        class_2246.field_10037, class_2246.field_10511, class_2246.field_10306, class_2246.field_10533,
        class_2246.field_10010
    };

    @Unique
    private static boolean smartestpeople$isDirtType(class_2248 b) {
        // Compares block instances by identity; any other block leaves the sampled position
        // untouched.
        return b == class_2246.field_10566 || b == class_2246.field_10219 || b == class_2246.field_10253
            || b == class_2246.field_28685 || b == class_2246.field_10402 || b == class_2246.field_10520
            || b == class_2246.field_37576 || b == class_2246.field_10362;
    }

    @Inject(method = "method_18765", at = @At("HEAD"))
    private void smartestpeople$dirtTransformTick(CallbackInfo ci) {
        class_3218 self = (class_3218)(Object)this;

        if (self.method_8608()) return;

        smartestpeople$tickCounter++;
        // The counter increments before the test, so the first run happens on the 20th call.
        if (smartestpeople$tickCounter % 20 != 0) return;

        for (int i = 0; i < 5; i++) {
            int x = smartestpeople$r.method_43048(16);
            int z = smartestpeople$r.method_43048(16);
            // Many sampled positions will hold none of the matching blocks, and those draws simply
            // do nothing.
            int y = smartestpeople$r.method_43051(-64, 320);

            class_2338 pos = new class_2338(x, y, z);
            class_2680 state = self.method_8320(pos);

            if (smartestpeople$isDirtType(state.method_26204())) {
                // The bound is the array length, so a draw of 0 picks field_10340 and a draw of 64
                // picks field_10010.
                class_2248 randomBlock = smartestpeople$allBlocks[smartestpeople$r.method_43048(smartestpeople$allBlocks.length)];

                self.method_8501(pos, randomBlock.method_9564());
            }
        }
    }
}
