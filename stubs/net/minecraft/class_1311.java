// Stand-in for Minecraft 1.20.1 (intermediary names): MobCategory, monsters and creatures.
package net.minecraft;

public enum class_1311 {
    field_6302(70, 128),
    field_6294(10, 128);

    private final int max;
    private final int despawnDistance;

    class_1311(int max, int despawnDistance) {
        this.max = max;
        this.despawnDistance = despawnDistance;
    }

    public int method_27919() {
        return despawnDistance;
    }

    public int method_6134() {
        return max;
    }
}
