// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.Minecraft, the game client
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_437 field_1755;
    public class_638 field_1687;
    public final class_312 field_1729 = new class_312();
    private final class_1041 window = new class_1041(854, 480);
    private final class_1144 soundManager = new class_1144();

    private class_310() {
        instance = this;
    }

    /**
     * Unlike the game, whose getInstance only returns the running client, this builds one on the
     * first call.
     */
    public static synchronized class_310 method_1551() {
        return instance != null ? instance : new class_310();
    }

    public void method_1507(class_437 screen) {
        if (screen == null && this.field_1687 == null) {
            screen = new class_442();
        }
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, this.window.method_4486(), this.window.method_4502());
        }
    }

    public void method_1574() {
        if (this.field_1755 != null) {
            this.field_1755.method_25393();
        }
    }

    public class_1041 method_22683() {
        return this.window;
    }

    public class_1144 method_1483() {
        return this.soundManager;
    }
}
