// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.gui.screens.Screen
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    private final List<class_364> children = new ArrayList<>();
    public int field_22789;
    public int field_22790;

    public List<? extends class_364> method_25396() {
        return this.children;
    }

    // addRenderableWidget
    protected <T extends class_364> T method_37063(T widget) {
        this.children.add(widget);
        return widget;
    }

    // init(Minecraft, width, height): what the client calls when it opens the screen
    public void method_25423(class_310 minecraft, int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        this.children.clear();
        this.method_25426();
    }

    protected void method_25426() {
    }

    public void method_25393() {
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
    }
}
