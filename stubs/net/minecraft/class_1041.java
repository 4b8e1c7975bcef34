// Stand-in for Minecraft 1.20.1 (intermediary names): com.mojang.blaze3d.platform.Window, size in pixels and GUI-scaled
package net.minecraft;

public class class_1041 {
    private final int width;
    private final int height;
    private final double guiScale;

    public class_1041(int width, int height) {
        this.width = width;
        this.height = height;
        // The "auto" GUI scale: the largest that keeps at least 320x240 GUI pixels
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        // Fixed at the auto scale; the game follows the chosen GUI scale.
        this.guiScale = scale;
    }

    public int method_4480() {
        return this.width;
    }

    public int method_4507() {
        return this.height;
    }

    public int method_4486() {
        return (int) Math.ceil(this.width / this.guiScale);
    }

    public int method_4502() {
        return (int) Math.ceil(this.height / this.guiScale);
    }
}
