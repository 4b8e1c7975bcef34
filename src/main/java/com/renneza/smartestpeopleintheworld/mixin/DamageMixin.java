/*
 * Before class_1309.method_5643 runs, calls FakePlayerHandler.triggerSequence in two cases. The
 * first is a damaged class_3222 carrying either tag "liminal_trapped" or "doom_victim". The second
 * is a damaged class_1531 whose method_16914 is true and whose display name is exactly "§7???",
 * hit by a source whose method_5529 is a class_3222. Nothing happens when the world's field_9236
 * flag is set or its key is the same object as FakePlayerHandler.ALPHA_WORLD_KEY. The injection is
 * not cancellable, so the damage proceeds as usual.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import com.renneza.smartestpeopleintheworld.FakePlayerHandler;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class DamageMixin {

    @Inject(method = "method_5643", at = @At("HEAD"))
    private void onHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309)(Object)this;
        if (self.method_37908().field_9236) return;
        
        // Стоп если уже в Альфа Мире
        if (self.method_37908().method_27983() == FakePlayerHandler.ALPHA_WORLD_KEY) return;

        // Игрок впал в безумие
        if (self instanceof class_3222 sp && (sp.method_5752().contains("liminal_trapped") || sp.method_5752().contains("doom_victim"))) {
            FakePlayerHandler.triggerSequence(sp);
        }

        // Подстава Стоя
        if (self instanceof class_1531 stand && stand.method_16914() && "§7???".equals(stand.method_5797().getString())) {
            class_1297 attacker = source.method_5529();
            if (attacker instanceof class_3222 player) {
                // The player passed is the attacker, not the damaged class_1531.
                FakePlayerHandler.triggerSequence(player);
            }
        }
    }
}
