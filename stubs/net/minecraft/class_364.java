// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.gui.components.events.GuiEventListener
package net.minecraft;

public interface class_364 {
}
