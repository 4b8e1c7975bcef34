// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.resources.sounds.SimpleSoundInstance
package net.minecraft;

public class class_1109 {
    private final class_3414 sound;

    private class_1109(class_3414 sound) {
        this.sound = sound;
    }

    // forMusic
    public static class_1109 method_4759(class_3414 sound) {
        return new class_1109(sound);
    }

    // getLocation: the id of the sound it plays
    public class_2960 method_4775() {
        return this.sound.method_14833();
    }
}
