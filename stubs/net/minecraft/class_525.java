// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.gui.screens.worldselection.CreateWorldScreen
package net.minecraft;

public class class_525 extends class_437 {
    @Override
    protected void method_25426() {
        int x = this.field_22789 / 2;
        this.method_37063(new class_4185(x - 105, 80, 210, 20));                    // Game Mode
        this.method_37063(new class_4185(x - 105, 104, 210, 20));                   // Difficulty
        this.method_37063(new class_4185(x - 105, 128, 210, 20));                   // Allow Cheats
        this.method_37063(new class_4185(x - 105, 160, 210, 20));                   // Experiments
        this.method_37063(new class_4185(x - 155, this.field_22790 - 28, 150, 20)); // Create New World
        this.method_37063(new class_4185(x + 5, this.field_22790 - 28, 150, 20));   // Cancel
    }
}
