/*
 * Injects at the head of class_3218.method_18765 so that, in the world whose method_27983 key
 * equals class_1937.field_25180, every fortieth counted call samples three random block positions
 * and swaps some block types for others. The tick counter is a per-instance field, so each
 * class_3218 instance counts on its own. Positions are limited to x and z drawn by
 * method_43048(16) and y drawn by method_43051(10, 120), so the same small fixed area is always
 * the one touched.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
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
public class NetherWaterMixin {
    
    @Unique
    private static final ThreadLocal<Boolean> smartestpeople$processing = ThreadLocal.withInitial(() -> false);
    
    /**
     * Incremented only after the dimension check passes, so calls in other dimensions do not
     * advance it; starting from zero, the transform runs at counts 40, 80, 120 and so on.
     */
    @Unique
    private int smartestpeople$tickCount = 0;

    @Inject(at = @At("HEAD"), method = "method_18765")
    private void smartestpeople$netherTransform(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
        class_3218 self = (class_3218) (Object) this;
        
        // Only in the Nether
        if (self.method_27983() != class_1937.field_25180) return;
        
        // Run every 2 seconds (40 ticks) roughly
        smartestpeople$tickCount++;
        if (smartestpeople$tickCount % 40 != 0) return;
        
        // Try 3 random positions in the 16x16 column at the world origin
        class_5819 random = self.field_9229;
        // The three draws are independent and may hit the same position twice; a position whose
        // block matches none of the listed types is left as it is.
        for(int i = 0; i < 3; i++) {
            int x = random.method_43048(16);
            int z = random.method_43048(16);
             int y = random.method_43051(10, 120);
             
             class_2338 pos = new class_2338(x, y, z);
             // The if/else chain tests the read state against each source block in turn, so at
             // most one replacement happens per position, and it always writes the target's
             // default state from method_9564, so properties of the old state are not kept.
             class_2680 state = self.method_8320(pos);
             
             // Convert
             if (state.method_27852(class_2246.field_10164)) self.method_8501(pos, class_2246.field_10382.method_9564());
             else if (state.method_27852(class_2246.field_10515)) self.method_8501(pos, class_2246.field_10340.method_9564());
             else if (state.method_27852(class_2246.field_10114)) self.method_8501(pos, class_2246.field_10566.method_9564());
             else if (state.method_27852(class_2246.field_22090)) self.method_8501(pos, class_2246.field_10219.method_9564());
             else if (state.method_27852(class_2246.field_22091)) self.method_8501(pos, class_2246.field_10115.method_9564());
             else if (state.method_27852(class_2246.field_23869)) self.method_8501(pos, class_2246.field_28888.method_9564());
        }
    }
}
