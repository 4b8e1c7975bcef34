// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.gui.screens.PauseScreen
package net.minecraft;

public class class_433 extends class_437 {
    private final boolean showPauseMenu;
    private class_4185 field_40792;

    public class_433(boolean showPauseMenu) {
        this.showPauseMenu = showPauseMenu;
    }

    @Override
    protected void method_25426() {
        this.field_40792 = null;
        if (!this.showPauseMenu) {
            return;
        }
        // The menu's grid (212 wide, rows of 24), centred across and a quarter of the way down
        int x = (this.field_22789 - 212) / 2 + 4;
        int y = (this.field_22790 - 120) / 4 + 4;
        this.method_37063(new class_4185(x, y, 204, 20));             // Back to Game
        this.method_37063(new class_4185(x, y + 24, 98, 20));         // Advancements
        this.method_37063(new class_4185(x + 106, y + 24, 98, 20));   // Statistics
        this.method_37063(new class_4185(x, y + 48, 98, 20));         // Give Feedback
        this.method_37063(new class_4185(x + 106, y + 48, 98, 20));   // Report Bugs
        this.method_37063(new class_4185(x, y + 72, 98, 20));         // Options...
        this.method_37063(new class_4185(x + 106, y + 72, 98, 20));   // Open to LAN
        this.field_40792 = this.method_37063(new class_4185(x, y + 96, 204, 20)); // Save and Quit to Title
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }
}
