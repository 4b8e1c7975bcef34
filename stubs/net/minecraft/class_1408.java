// Stand-in for Minecraft 1.20.1 (intermediary names): PathNavigation, keeping where and how fast the mob is sent.
package net.minecraft;

public class class_1408 {
    public class_1297 target;
    public double speed;

    /**
     * Always true; the game's is false when no path is found.
     */
    public boolean method_6335(class_1297 entity, double speed) {
        this.target = entity;
        this.speed = speed;
        return true;
    }
}
