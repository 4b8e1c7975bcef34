// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.gui.screens.TitleScreen
package net.minecraft;

public class class_442 extends class_437 {
    @Override
    protected void method_25426() {
        int x = this.field_22789 / 2;
        int y = this.field_22790 / 4 + 48;
        this.method_37063(new class_4185(x - 100, y, 200, 20));            // Singleplayer
        this.method_37063(new class_4185(x - 100, y + 24, 200, 20));       // Multiplayer
        this.method_37063(new class_4185(x - 100, y + 48, 200, 20));       // Minecraft Realms
        this.method_37063(new class_4185(x - 124, y + 84, 20, 20));        // Language
        this.method_37063(new class_4185(x - 100, y + 84, 98, 20));        // Options...
        this.method_37063(new class_4185(x + 2, y + 84, 98, 20));          // Quit Game
        this.method_37063(new class_4185(x + 104, y + 84, 20, 20));        // Accessibility
    }

    @Override
    public void method_25393() {
        super.method_25393();
    }
}
