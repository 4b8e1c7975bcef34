/*
 * On each class_3222.method_5773 call, sends the player a fixed text message when it is in the
 * world keyed class_1937.field_25180 and was not there on the previous call. The previous state is
 * kept in a per-player field.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class NetherMessageMixin {

    /**
     * Starts false, so a player whose first call already finds it in that world also gets the
     * message.
     */
    @Unique
    private boolean smartestpeople$wasInNether = false;

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void smartestpeople$netherMessage(CallbackInfo ci) {
        class_3222 self = (class_3222)(Object)this;

        class_1937 world = self.method_37908();
        boolean inNether = world.method_27983() == class_1937.field_25180;

        if (inNether && !smartestpeople$wasInNether) {
            self.method_43496(class_2561.method_43470("Привет нахуй тебе в ад там все хуево"));
        }

        // Updated on every call, so leaving and re-entering sends the message again.
        smartestpeople$wasInNether = inNether;
    }
}
