// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.gui.components.Button
package net.minecraft;

public class class_4185 extends class_339 {
    public class_4185(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
