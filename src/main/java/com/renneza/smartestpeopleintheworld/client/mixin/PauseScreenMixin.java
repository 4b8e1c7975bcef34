/*
 * Mixin into class_433 that, at the head of each method_25394 call, moves the shadowed field_40792
 * button away from the cursor. It acts when the cursor is within 50 units of the button's centre,
 * and it keeps the button inside the screen bounds.
 */
package com.renneza.smartestpeopleintheworld.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_433;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_433.class)
public class PauseScreenMixin {
    @Shadow private class_4185 field_40792;

    @Inject(at = @At("HEAD"), method = "method_25394", cancellable = true)
    private void dodgeCursor(CallbackInfo ci) {
        // Returns early until field_40792 has been assigned.
        if (this.field_40792 == null) return;
        
        class_433 self = (class_433)(Object)this;
        class_310 mc = class_310.method_1551();
        class_1041 window = mc.method_22683();
        // Convert raw cursor position to scaled GUI coordinates
        double mx = mc.field_1729.method_1603() * window.method_4486() / window.method_4480();
        double my = mc.field_1729.method_1604() * window.method_4502() / window.method_4507();
        int mouseX = (int) mx;
        int mouseY = (int) my;
        int cx = this.field_40792.method_46426() + this.field_40792.method_25368() / 2;
        int cy = this.field_40792.method_46427() + this.field_40792.method_25364() / 2;
        int dx = mouseX - cx;
        int dy = mouseY - cy;
        double dist = Math.sqrt(dx * dx + dy * dy);
        // Push the button away from the cursor, harder the closer it is
        if (dist < 50 && dist > 1) {
            // The push is 25 at the centre and falls to 5 at distance 50; dist 30 gives (20 / 50)
            // * 20 + 5 = 13, applied along the line from the cursor through the centre. The test
            // dist > 1 keeps dx / dist away from division by zero.
            double strength = (50 - dist) / 50.0 * 20 + 5;
            int nx = this.field_40792.method_46426() - (int)(dx / dist * strength);
            int ny = this.field_40792.method_46427() - (int)(dy / dist * strength);
            // Clamps to [0, screen size minus button size]; if the button is larger than the
            // screen the upper limit is negative and Math.max makes the result 0.
            nx = Math.max(0, Math.min(self.field_22789 - this.field_40792.method_25368(), nx));
            ny = Math.max(0, Math.min(self.field_22790 - this.field_40792.method_25364(), ny));
            this.field_40792.method_46421(nx);
            this.field_40792.method_46419(ny);
        }
    }
}
