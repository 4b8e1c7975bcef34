/*
 * Accessor interface that exposes the private class_4185 field field_40792 of class_433 through
 * getDisconnectButton.
 */
package com.renneza.smartestpeopleintheworld.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4185;
import net.minecraft.class_433;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_433.class)
public interface PauseScreenAccessor {
    @Accessor("field_40792")
    class_4185 getDisconnectButton();
}
