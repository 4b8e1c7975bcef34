// Stand-in for Minecraft 1.20.1 (intermediary names): RecordItem, a music disc.
package net.minecraft;

public class class_1813 extends class_1792 {
    public class_1813(int analogOutput, class_3414 sound, class_1792.class_1793 properties, int lengthInSeconds) {
        // The output level, sound and length are dropped here; the game keeps them.
        super(properties);
    }
}
