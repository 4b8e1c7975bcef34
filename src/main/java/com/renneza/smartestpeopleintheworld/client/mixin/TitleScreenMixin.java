/*
 * Mixin into class_442 that turns every class_339 child into a bouncing object. After
 * method_25426, onInit scatters each widget to a random spot and stores a random velocity for it
 * in velocities. At the head of each method_25393 call, moveButtons advances each widget by its
 * velocity and reflects it off the screen edges. It then resolves overlapping pairs by swapping
 * their velocities and pushing them apart. The map is the only state the two hooks share, and
 * initialized keeps moveButtons idle until onInit has run.
 */
package com.renneza.smartestpeopleintheworld.client.mixin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_442.class)
public class TitleScreenMixin {
    @Unique private static final Random RANDOM = new Random();

    /**
     * Maps each widget to a mutable {vx, vy} array; moveButtons changes the arrays in place, so
     * reflections and swaps carry over to later calls.
     */
    @Unique private final Map<class_339, double[]> velocities = new HashMap<>();
    @Unique private boolean initialized = false;

    @Inject(at = @At("TAIL"), method = "method_25426")
    private void onInit(CallbackInfo ci) {
        // Cleared first so that a repeated method_25426 call rebuilds the map from the current
        // children only.
        this.velocities.clear();
        class_442 self = (class_442)(Object)this;
        int w = self.field_22789;
        int h = self.field_22790;
        for (class_364 child : self.method_25396()) {
            if (child instanceof class_339 widget) {
                // Each component lies in [-3, 3); a nextDouble of 0.9 gives (0.9 - 0.5) * 6 = 2.4.
                this.velocities.put(widget, new double[]{(RANDOM.nextDouble() - 0.5) * 6, (RANDOM.nextDouble() - 0.5) * 6});
                // Math.max(1, ...) keeps the nextInt bound positive, so a widget at least as wide
                // or tall as the screen lands at 0.
                widget.method_46421(RANDOM.nextInt(Math.max(1, w - widget.method_25368())));
                widget.method_46419(RANDOM.nextInt(Math.max(1, h - widget.method_25364())));
            }
        }
        this.initialized = true;
    }

    @Inject(at = @At("HEAD"), method = "method_25393")
    private void moveButtons(CallbackInfo ci) {
        // Idle until onInit has run, and also when it found no class_339 children.
        if (!this.initialized || this.velocities.isEmpty()) return;

        class_442 self = (class_442)(Object)this;
        int w = self.field_22789;
        int h = self.field_22790;

        // Move each widget and bounce it off the screen edges
        for (Map.Entry<class_339, double[]> entry : this.velocities.entrySet()) {
            class_339 btn = entry.getKey();
            double[] vel = entry.getValue();

            double nx = btn.method_46426() + vel[0];
            double ny = btn.method_46427() + vel[1];

            // On crossing an edge the component is negated and the step is recomputed from the old
            // position; x 290, width 20, w 300 and vx 2.4 give 312.4 > 300, so vx becomes -2.4 and
            // nx becomes 287.6.
            if (nx < 0 || nx + btn.method_25368() > w) {
                vel[0] *= -1;
                nx = btn.method_46426() + vel[0];
            }
            if (ny < 0 || ny + btn.method_25364() > h) {
                vel[1] *= -1;
                ny = btn.method_46427() + vel[1];
            }

            // Keeps the widget inside even when the reflected step also leaves the screen, as on a
            // screen barely wider than the widget.
            nx = Math.max(0, Math.min(w - btn.method_25368(), nx));
            ny = Math.max(0, Math.min(h - btn.method_25364(), ny));

            // The cast truncates toward zero: x 10 with vx 0.7 stays at 10, while vx -0.7 gives
            // 9.3 and moves the widget to 9.
            btn.method_46421((int) nx);
            btn.method_46419((int) ny);
        }

        // Overlapping widgets swap velocities and are pushed apart along the smaller overlap axis
        ArrayList<class_339> list = new ArrayList<>(this.velocities.keySet());
        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j < list.size(); j++) {
                class_339 a = list.get(i);
                class_339 b = list.get(j);

                // The inequalities are strict, so widgets that only share an edge do not count as
                // overlapping.
                if (a.method_46426() < b.method_46426() + b.method_25368() && a.method_46426() + a.method_25368() > b.method_46426() &&
                    a.method_46427() < b.method_46427() + b.method_25364() && a.method_46427() + a.method_25364() > b.method_46427()) {

                    double[] va = this.velocities.get(a);
                    double[] vb = this.velocities.get(b);
                    // Swapping the whole vectors makes the pair trade motion in one step.
                    double tx = va[0]; double ty = va[1];
                    va[0] = vb[0]; va[1] = vb[1];
                    vb[0] = tx; vb[1] = ty;

                    // ox and oy are the overlap extents on each axis, and the pair separates along
                    // the smaller one. ox 4 with oy 10 moves each widget 2 horizontally. With
                    // integer halving, an overlap of 1 moves neither widget.
                    int ox = Math.min(a.method_46426() + a.method_25368(), b.method_46426() + b.method_25368()) - Math.max(a.method_46426(), b.method_46426());
                    int oy = Math.min(a.method_46427() + a.method_25364(), b.method_46427() + b.method_25364()) - Math.max(a.method_46427(), b.method_46427());

                    if (ox < oy) {
                        // The widget with the smaller x moves left; on equal x the else branch
                        // moves a right and b left.
                        if (a.method_46426() < b.method_46426()) {
                            a.method_46421(a.method_46426() - ox / 2);
                            b.method_46421(b.method_46426() + ox / 2);
                        } else {
                            a.method_46421(a.method_46426() + ox / 2);
                            b.method_46421(b.method_46426() - ox / 2);
                        }
                    } else {
                        if (a.method_46427() < b.method_46427()) {
                            a.method_46419(a.method_46427() - oy / 2);
                            b.method_46419(b.method_46427() + oy / 2);
                        } else {
                            a.method_46419(a.method_46427() + oy / 2);
                            b.method_46419(b.method_46427() - oy / 2);
                        }
                    }
                    
                    // Clamped again because the push can carry a widget past an edge; a pair that
                    // still overlaps is checked again on the next call.
                    a.method_46421(Math.max(0, Math.min(w - a.method_25368(), a.method_46426())));
                    a.method_46419(Math.max(0, Math.min(h - a.method_25364(), a.method_46427())));
                    b.method_46421(Math.max(0, Math.min(w - b.method_25368(), b.method_46426())));
                    b.method_46419(Math.max(0, Math.min(h - b.method_25364(), b.method_46427())));
                }
            }
        }
    }
}
