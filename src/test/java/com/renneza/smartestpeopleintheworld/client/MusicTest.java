/*
 * Drives the client from method_1551 through screen changes and calls to method_1574, then reads
 * which sound ids are playing from the manager held in sounds. Before each test,
 * leaveTheTitleScreen loads a sleep count of 2 through ModState, clears field_1687 and opens a
 * class_525 screen. Tests that open class_442 therefore start from a different screen.
 */
package com.renneza.smartestpeopleintheworld.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.renneza.smartestpeopleintheworld.ModState;

import net.minecraft.class_1144;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_442;
import net.minecraft.class_525;
import net.minecraft.class_638;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Job 49: nk_fracture on the title screen after 2 sleeps, and in the nether.
class MusicTest {
    /**
     * A single id, so an assertion against this list also fails if any second sound plays
     * alongside the track.
     */
    private static final List<String> NK_FRACTURE = List.of("smartestpeopleintheworld:nk_fracture");
    private final class_310 mc = class_310.method_1551();
    private final class_1144 sounds = mc.method_1483();

    // The sleep count as a client learns it, from the saved state's tag.
    private static void sleeps(int count) {
        // The tag holds only sleepCount. The tests rely on each call setting the count outright:
        // sleeps(1) after the setup's sleeps(2) must keep the track from starting.
        class_2487 tag = new class_2487();
        tag.method_10569("sleepCount", count);
        ModState.load(tag);
    }

    private List<String> playing() {
        // Keeps the manager's order and maps each sound to the string form of its method_4775 id,
        // so the result equals NK_FRACTURE only when that one id is playing.
        return sounds.getPlaying().stream().map(s -> s.method_4775().toString()).toList();
    }

    @BeforeEach
    void leaveTheTitleScreen() {
        sleeps(2);
        // Cleared so each test starts with no class_638 assigned; inGameMusicLoopsOnlyInTheNether
        // assigns one.
        mc.field_1687 = null;
        mc.method_1507(new class_525());
    }

    @Test
    void titleScreenPlaysNkFractureAfterTwoSleeps() {
        mc.method_1507(new class_442());
        mc.method_1574();
        assertEquals(NK_FRACTURE, playing());
    }

    @Test
    void musicNeedsTwoSleepsAndStopsWhenAnotherScreenOpens() {
        sleeps(1);
        mc.method_1507(new class_442());
        mc.method_1574();
        assertEquals(List.of(), playing());
        sleeps(2);
        // No method_1574 call comes between opening class_442 and the check, so the track must
        // start on method_1507 itself once the count is 2. Opening class_525 must then stop it at
        // once.
        mc.method_1507(new class_442());
        assertEquals(NK_FRACTURE, playing());
        mc.method_1507(new class_525());
        assertEquals(List.of(), playing());
    }

    @Test
    void inGameMusicLoopsOnlyInTheNether() {
        mc.field_1687 = new class_638(class_1937.field_25180);
        mc.method_1507(null);
        mc.method_1574();
        assertEquals(NK_FRACTURE, playing());
        sounds.method_4870(sounds.getPlaying().get(0)); // the track ends
        // After method_4870 removes the sound, the next method_1574 call must start the track
        // again while field_1687 is still a class_638 built with field_25180.
        mc.method_1574();
        assertEquals(NK_FRACTURE, playing());
        // With a class_638 built with field_25179, nothing may be playing after the next call, so
        // the track is stopped rather than just not restarted.
        mc.field_1687 = new class_638(class_1937.field_25179);
        mc.method_1574();
        assertEquals(List.of(), playing());
    }
}
