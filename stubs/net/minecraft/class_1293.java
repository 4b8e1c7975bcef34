// Stand-in for Minecraft 1.20.1 (intermediary names): MobEffectInstance.
package net.minecraft;

public class class_1293 {
    private final class_1291 effect;
    private int duration;
    private final int amplifier;

    public class_1293(class_1291 effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1293(class_1293 other) {
        this(other.effect, other.duration, other.amplifier);
    }

    // The game's tick of an effect: its duration counts down; false once it has run out.
    public boolean method_5585(class_1309 entity, Runnable onExpiration) {
        // Unlike the game, applies nothing and ends infinite (-1) effects.
        if (duration > 0) {
            duration--;
        }
        return duration > 0;
    }

    public class_1291 method_5579() {
        return effect;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }
}
