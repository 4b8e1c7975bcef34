/*
 * Adds a rage counter to class_1309 entities, held in one static map from entity UUID to tick
 * count and shared by every instance. When a non-method_6109 class_1429 is hit by a source whose
 * method_5529 is a class_1657, it gets a 5% roll to enter the map at 0. Each tick, raged entities
 * advance the counter and get periodic effects, chasing, melee damage and healing until they stop
 * being method_5805 or pass 600. The dimension and eye-height hooks read the same counter to scale
 * their return values, and unlike the other hooks they do not check field_9236.
 */
package com.renneza.smartestpeopleintheworld.mixin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_4048;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class PassiveMobRageMixin {

    /**
     * Entries are added only by the hurt hook and removed only by the tick hook, either when the
     * entity is not method_5805 or when its count passes 600.
     */
    @Unique
    private static final Map<UUID, Integer> smartestpeople$rageLevels = new ConcurrentHashMap<>();

    @Inject(at = @At("HEAD"), method = "method_5643")
    private void smartestpeople$onHurt(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        // The hook does nothing when field_9236 is true; the tick hook uses the same guard.
        if (self.method_37908().field_9236) return;

        // Logic: If an animal is hit by a player
        if (self instanceof class_1429 animal) {
            if (source.method_5529() instanceof class_1657) {
                if (animal.method_6109()) return; // Babies are safe
                
                // If not already raged, roll for Rage
                // 5% chance
                 if (!smartestpeople$rageLevels.containsKey(self.method_5667())) {
                     // A method_43057 value below 0.05f starts the counter at 0, so roughly one
                     // eligible hit in twenty; being a HEAD hook, this runs before the original
                     // method body.
                     if (self.method_6051().method_43057() < 0.05f) {
                         smartestpeople$rageLevels.put(self.method_5667(), 0);
                     }
                 }
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "method_5773")
    private void smartestpeople$onTick(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (self.method_37908().field_9236) return;

        UUID uuid = self.method_5667();
        if (!smartestpeople$rageLevels.containsKey(uuid)) return;
        if (!self.method_5805()) { smartestpeople$rageLevels.remove(uuid); return; }

        // One step per tick call, so the first tick after the roll sees level 1 and the hooks
        // below act on multiples of 5, 10 and 20.
        int level = smartestpeople$rageLevels.get(uuid) + 1;
        smartestpeople$rageLevels.put(uuid, level);

        // 1. Growth & Buffs
        if (level % 10 == 0) { // Every half second
            // level / 40 is integer division, so levels 10 to 39 give amplifier 0, 40 to 79 give
            // 1, and from 160 on it stays at 4; each effect lasts 40 ticks and is reapplied every
            // 10, so it does not lapse while raged.
            int potLevel = Math.min(level / 40, 4); // Max amplifier 4 after 160 ticks
             self.method_6092(new class_1293(class_1294.field_5910, 40, potLevel));
             // These two effects are capped at amplifier 2, which is reached at level 80.
             self.method_6092(new class_1293(class_1294.field_5904, 40, Math.min(potLevel, 2)));
             self.method_6092(new class_1293(class_1294.field_5907, 40, Math.min(potLevel, 2)));
        }

        // 2. Movement Boost (Sonic Speed eventually)
        if (level % 5 == 0 && self instanceof class_1308 mob) {
             // Aggressive Chase
             // Find nearest player
             class_1657 target = self.method_37908().method_18460(self, 24);
             if (target != null && target.method_5805()) {
                 mob.method_5980(target);
                 // Speed is 1.2 plus level/100 capped at 0.8, so level 50 gives 1.7 and from level
                 // 80 on it stays at 2.0.
                 mob.method_5942().method_6335(target, 1.2 + Math.min(level / 100.0, 0.8)); // Faster chase
                 mob.method_5951(target, 360.0f, 360.0f);
             }
        }
        
        // 3. Hit detection (Melee)
        if (level % 10 == 0 && self instanceof class_1308 mob) {
            // Needs method_5968 to be non-null, which the chase step sets through method_5980 when
            // it finds a target; damage is 2.0 plus 0.03 per level, so level 100 deals 5.0 and
            // level 600 deals 20.0.
            if (mob.method_5968() != null && self.method_5858(mob.method_5968()) < 4.0) {
                mob.method_5968().method_5643(self.method_48923().method_48812(self), 2.0f + (level * 0.03f)); // Damage scales!
            }
        }

        // 4. Regeneration
        if (level % 20 == 0) {
            // Heals 1.0 on every twentieth level.
            self.method_6025(1.0f);
        }

        // Lifetime: Despawn after ~30 seconds
        if (level > 600) {
            // The entry is removed before method_31472, so the map does not keep the UUID; this
            // first happens at level 601.
            smartestpeople$rageLevels.remove(uuid);
            self.method_31472();
        }
    }

    @Inject(at = @At("RETURN"), method = "method_18377", cancellable = true)
    private void smartestpeople$onGetDimensions(class_4050 pose, CallbackInfoReturnable<class_4048> cir) {
        UUID uuid = ((class_1309)(Object)this).method_5667();
        Integer level = smartestpeople$rageLevels.get(uuid);
        if (level != null) {
            // Grow slightly taller and wider
            float scale = Math.min(1.0f + (level * 0.003f), 2.5f); // Max 2.5x size
            cir.setReturnValue(cir.getReturnValue().method_18383(scale));
        }
    }

    @Inject(at = @At("RETURN"), method = "method_18378", cancellable = true)
    private void smartestpeople$onGetEyeHeight(class_4050 pose, class_4048 dimensions, CallbackInfoReturnable<Float> cir) {
        UUID uuid = ((class_1309)(Object)this).method_5667();
        Integer level = smartestpeople$rageLevels.get(uuid);
        if (level != null) {
             // Same formula as the dimension hook, so the eye height scales in step with the
             // returned size.
             float scale = Math.min(1.0f + (level * 0.003f), 2.5f);
             cir.setReturnValue(cir.getReturnValue() * scale);
        }
    }
}
