// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.MouseHandler, the cursor in window pixels
package net.minecraft;

public class class_312 {
    private double xpos;
    private double ypos;

    public double method_1603() {
        return this.xpos;
    }

    public double method_1604() {
        return this.ypos;
    }

    // The window's cursor-position callback (onMove): the host moves the cursor through it.
    public void method_1600(long window, double x, double y) {
        this.xpos = x;
        this.ypos = y;
    }
}
