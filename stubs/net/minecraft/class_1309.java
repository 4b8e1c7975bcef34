// Stand-in for Minecraft 1.20.1 (intermediary names): LivingEntity, keeping effects (counted down each tick), health,
// attributes, equipment and sleep.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_5819 random = class_5819.method_43047();
    private float health;
    private class_2338 sleepingPos;

    public class_1309(class_1299<?> type, class_1937 level) {
        super(type, level);
        attributes.put(class_5134.field_23716, new class_1324(20.0));
        attributes.put(class_5134.field_23719, new class_1324(0.1));
        this.health = method_6063();
    }

    protected void addAttribute(class_1320 attribute, double baseValue) {
        attributes.put(attribute, new class_1324(baseValue));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(effect -> !effect.method_5585(this, () -> { }));
        method_6007();
    }

    public void method_6007() {
        method_6091(new class_243(0, 0, 0));
    }

    // Moves the entity by its velocity; the stand-in has no other physics.
    public void method_6091(class_243 input) {
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
    }

    /**
     * Takes the full amount with no armour, invulnerability time or death handling, unlike the
     * game.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) {
            return false;
        }
        method_6033(health - amount);
        return true;
    }

    @Override
    public class_4048 method_18377(class_4050 pose) {
        return super.method_18377(pose);
    }

    @Override
    public float method_18378(class_4050 pose, class_4048 dimensions) {
        return super.method_18378(pose, dimensions);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public class_5819 method_6051() {
        return random;
    }

    /**
     * Replaces any effect of its kind; the game merges, keeping the stronger or longer one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) method_5996(class_5134.field_23716).method_6201();
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(method_6063(), health));
    }

    public void method_6025(float amount) {
        if (health > 0) {
            method_6033(health + amount);
        }
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public boolean method_6113() {
        return sleepingPos != null;
    }

    public void method_18403(class_2338 pos) {
        this.sleepingPos = pos;
    }

    public void method_18400() {
        this.sleepingPos = null;
    }

    public boolean method_6109() {
        return false;
    }

    public class_3414 method_6011(class_1282 source) {
        return null;
    }

    public class_3414 method_6002() {
        return null;
    }
}
