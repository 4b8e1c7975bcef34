// Stand-in for Minecraft 1.20.1 (intermediary names): DamageSources.
package net.minecraft;

public class class_8109 {
    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282(attacker);
    }
}
