// Stand-in for Minecraft 1.20.1 (intermediary names): Mob, with target, navigation, look and spawn finalising.
package net.minecraft;

public class class_1308 extends class_1309 {
    private class_1309 target;
    private final class_1408 navigation = new class_1408();

    public class_1308(class_1299<?> type, class_1937 level) {
        super(type, level);
        method_5996(class_5134.field_23719).method_6192(0.25);
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    /**
     * Turns fully at once; the game limits each turn by the max increases.
     */
    public void method_5951(class_1297 entity, float maxYRotIncrease, float maxXRotIncrease) {
        double dx = entity.method_23317() - method_23317();
        double dz = entity.method_23321() - method_23321();
        double dy = entity.method_23320() - method_23320();
        method_36456((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f);
        method_36457((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    public class_1315 method_5943(class_5425 level, class_1266 difficulty, class_3730 spawnType, class_1315 spawnData, class_2487 tag) {
        return spawnData;
    }

    public void method_5966() {
        class_3414 sound = method_5994();
        if (sound != null) {
            method_5783(sound, 1.0f, 1.0f);
        }
    }

    public class_3414 method_5994() {
        return null;
    }
}
