/*
 * Before class_1309.method_5643 runs, plays the mod sound hit_mob at the damaged entity's position
 * at volume 2.0 and pitch 1.0. This happens whenever the source's method_5529 is a class_1657 and
 * the world's field_9236 flag is false. Because it runs at HEAD, it plays even if the damage call
 * then has no effect.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class MobHitSoundMixin {

    @Inject(method = "method_5643", at = @At("HEAD"))
    private void smartestpeople$hitSound(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1297 self = (class_1297)(Object)this;
        class_1297 attacker = source.method_5529();
        // The class_1309 pattern always matches on this target; it exists to bind target with that
        // static type.
        if (attacker instanceof class_1657 && self instanceof class_1309 target && !self.method_37908().field_9236) {
            // The identifier and sound event are rebuilt on every qualifying hit.
            class_2960 soundId = new class_2960("smartestpeopleintheworld", "hit_mob");
            class_3414 sound = class_3414.method_47908(soundId);
            target.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), sound, class_3419.field_15251, 2.0F, 1.0F);
        }
    }
}
