// Stand-in for Minecraft 1.20.1 (intermediary names): RecordItem, a music disc.
package net.minecraft;

public class class_1813 extends class_1792 {
    private final int analogOutput;
    private final class_3414 sound;
    private final int lengthInSeconds;

    public class_1813(int analogOutput, class_3414 sound, class_1792.class_1793 properties, int lengthInSeconds) {
        super(properties);
        this.analogOutput = analogOutput;
        this.sound = sound;
        this.lengthInSeconds = lengthInSeconds;
    }

    public class_3414 method_8009() {
        return sound;
    }
}
