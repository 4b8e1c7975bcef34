/*
 * On each call of class_1657.method_5773 where field_9236 is false, takes the position from
 * method_24515().method_10074() and, if it differs from the last one handled, sets that block to
 * one picked with equal chance from a fixed table of 35 blocks. The last position is stored per
 * instance, so staying on the same position does not keep replacing the block. States that pass
 * method_26215 and four listed block types are never changed.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerStepMixin {

    /**
     * One generator shared by every player instance.
     */
    private static final Random smartestpeople$random = new Random();
    
    /**
     * Each of the 35 entries has a 1 in 35 chance; the table contains class_2246.field_9987, which
     * the exclusion check also names, so that block can be placed but is never replaced
     * afterwards.
     */
    private static final class_2248[] smartestpeople$blocks = {
        class_2246.field_10340, class_2246.field_10445, class_2246.field_10442, class_2246.field_10571, class_2246.field_10212,
        class_2246.field_10418, class_2246.field_10540, class_2246.field_9987, class_2246.field_10375, class_2246.field_10033,
        class_2246.field_10171, class_2246.field_10258, class_2246.field_10219, class_2246.field_10566, class_2246.field_10102,
        class_2246.field_10255, class_2246.field_10515, class_2246.field_10471, class_2246.field_10135, class_2246.field_10030,
        class_2246.field_21211, class_2246.field_10545, class_2246.field_10261, class_2246.field_9980, class_2246.field_10181,
        class_2246.field_10034, class_2246.field_10504, class_2246.field_10104, class_2246.field_10266, class_2246.field_10153,
        class_2246.field_27159, class_2246.field_10085, class_2246.field_10205, class_2246.field_10201, class_2246.field_10234
    };

    @Unique
    private class_2338 smartestpeople$lastStepPos = null;

    @Inject(at = @At("HEAD"), method = "method_5773")
    private void smartestpeople$replaceBlockOnStep(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        class_1937 level = self.method_37908();

        if (!level.field_9236) {
            class_2338 below = self.method_24515().method_10074();
            
            // Don't process if the position hasn't changed (still on the same block)
            if (below.equals(smartestpeople$lastStepPos)) {
                return;
            }
            
            // The stored position is updated before the exclusion check, so an excluded block is
            // checked once per arrival rather than on every tick.
            smartestpeople$lastStepPos = below.method_10062();
            class_2680 state = level.method_8320(below);
            
            // Don't replace air, bedrock, or a few other protected blocks
            if (!state.method_26215() && 
                state.method_26204() != class_2246.field_9987 && 
                state.method_26204() != class_2246.field_10027 && 
                state.method_26204() != class_2246.field_10398 && 
                state.method_26204() != class_2246.field_10613) {
                
                // nextInt(length) gives 0 to 34, so every index is valid; the pick can equal the
                // current block, in which case it is rewritten with its default state.
                class_2248 randomBlock = smartestpeople$blocks[smartestpeople$random.nextInt(smartestpeople$blocks.length)];
                level.method_8501(below, randomBlock.method_9564());
            }
        }
    }
}
