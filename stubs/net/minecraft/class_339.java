// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.gui.components.AbstractWidget
package net.minecraft;

public abstract class class_339 implements class_364 {
    private int x;
    private int y;
    protected int width;
    protected int height;

    /**
     * Takes no message text, unlike the game's constructor, so the widget has no label.
     */
    protected class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int method_46426() {
        return this.x;
    }

    public int method_46427() {
        return this.y;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_48229(int x, int y) {
        this.method_46421(x);
        this.method_46419(y);
    }

    public int method_25368() {
        return this.width;
    }

    public int method_25364() {
        return this.height;
    }
}
