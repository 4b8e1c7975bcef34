// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.gui.GuiGraphics (draws nothing here)
package net.minecraft;

public class class_332 {
}
