// Stand-in for Minecraft 1.20.1 (intermediary names): DamageSource, with the entity behind it.
package net.minecraft;

public class class_1282 {
    private final class_1297 entity;

    public class_1282(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 method_5529() {
        return entity;
    }
}
