// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.sounds.SoundManager, keeping the sounds that play
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1144 {
    private final List<class_1109> playing = new ArrayList<>();

    public void method_4873(class_1109 sound) {
        this.playing.add(sound);
    }

    public void method_4870(class_1109 sound) {
        this.playing.remove(sound);
    }

    /**
     * Stays true until stopped; the game's finished sounds drop out.
     */
    public boolean method_4877(class_1109 sound) {
        return this.playing.contains(sound);
    }

    // What is playing now, for the caller to see.
    public List<class_1109> getPlaying() {
        return Collections.unmodifiableList(this.playing);
    }
}
