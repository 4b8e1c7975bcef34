/*
 * Renders one frame's fog setup on a client level and reads the colour, start and end back from
 * RenderSystem. In the overworld it expects gray fog from 10 to 80, or dark red fog from 0 to 8
 * while DoomSequenceState.ACTIVE is set. The nether must keep its own colour and end at
 * RENDER_DISTANCE.
 */
package com.renneza.smartestpeopleintheworld.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;

import com.mojang.blaze3d.systems.RenderSystem;
import com.renneza.smartestpeopleintheworld.DoomSequenceState;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_4184;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_6854;
import net.minecraft.class_758;

import org.junit.jupiter.api.Test;

// Job 48: the overworld's fog, gray and close (dark red and closer during doom).
class FogTest {
    /**
     * This is the view distance handed to the terrain fog setup. The nether test expects its fog
     * to end exactly here.
     */
    private static final float RENDER_DISTANCE = 160f;

    // One frame's fog in the given dimension, as the game renderer sets it up; returns r, g, b, start, end.
    private static float[] frameFog(class_5321<class_1937> dimension) {
        class_638 level = new class_638(dimension);
        class_4184 camera = new class_4184();
        // The camera follows a plain player on the given client level, so the fog setup sees that
        // dimension.
        camera.method_19321(new class_1657(level));
        class_758.method_3210(camera, 0f, level, 10, 0f);
        class_758.method_23211();
        // The colour is set first, then the terrain fog with RENDER_DISTANCE. The shader values
        // read below come from these calls.
        class_758.method_3211(camera, class_758.class_4596.field_20946, RENDER_DISTANCE, false, 0f);
        float[] c = RenderSystem.getShaderFogColor();
        return new float[] {c[0], c[1], c[2], RenderSystem.getShaderFogStart(), RenderSystem.getShaderFogEnd()};
    }

    @Test
    void overworldFogIsGrayAndCloseAndDarkRedDuringDoom() {
        // ACTIVE is static and shared between tests, which run in no fixed order, so each test
        // sets it before rendering.
        DoomSequenceState.ACTIVE = false;
        assertArrayEquals(new float[] {0.35f, 0.35f, 0.4f, 10f, 80f}, frameFog(class_1937.field_25179));
        assertEquals(class_6854.field_36350, RenderSystem.getShaderFogShape());
        DoomSequenceState.ACTIVE = true;
        // With doom on, the same overworld frame gives colour 0.1, 0, 0 and fog from 0 to 8.
        assertArrayEquals(new float[] {0.1f, 0f, 0f, 0f, 8f}, frameFog(class_1937.field_25179));
    }

    @Test
    void otherDimensionsKeepTheGamesFog() {
        DoomSequenceState.ACTIVE = true;
        float[] nether = frameFog(class_1937.field_25180);
        assertEquals(RENDER_DISTANCE, nether[4]);
        // The nether's colour must differ from both the doom red and the overworld gray.
        assertFalse(Arrays.equals(new float[] {0.1f, 0f, 0f}, Arrays.copyOf(nether, 3)));
        assertFalse(Arrays.equals(new float[] {0.35f, 0.35f, 0.4f}, Arrays.copyOf(nether, 3)));
    }
}
