/*
 * Opens screens on the client and reads each child's x,y into a layout string. Checks then compare
 * layouts between openings or around calls to method_1574, and require every child to fit inside
 * the screen's field_22789 by field_22790 box. The pause-menu checks place the cursor through
 * field_1729 in window pixels and render one frame. They then see whether the last child moves
 * away from the cursor, which must happen only when the cursor is close to it. Every child is cast
 * to class_339, so a screen holding any other kind of child throws ClassCastException.
 */
package com.renneza.smartestpeopleintheworld.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_525;

import org.junit.jupiter.api.Test;

// Jobs 47, 50 and 51: the create-world, pause and title screens' buttons.
class ScreensTest {
    private final class_310 mc = class_310.method_1551();

    /**
     * Space-separated x,y pairs in child order; two such strings differ when any widget moved, and
     * the string also serves as the failure message in assertInside.
     */
    private static String layout(class_437 s) {
        return s.method_25396().stream().map(c -> (class_339) c)
                .map(b -> b.method_46426() + "," + b.method_46427()).collect(Collectors.joining(" "));
    }

    private static void assertInside(class_437 s, class_339 b) {
        // Checks both corners, x plus width and y plus height, against the screen size: a widget
        // touching an edge passes, one crossing it by a pixel fails.
        assertTrue(b.method_46426() >= 0 && b.method_46427() >= 0 && b.method_46426() + b.method_25368() <= s.field_22789
                && b.method_46427() + b.method_25364() <= s.field_22790, layout(s));
    }

    private static void assertAllInside(class_437 s) {
        // More than one child is required, so a screen whose widgets were never added cannot pass
        // vacuously.
        assertTrue(s.method_25396().size() > 1);
        s.method_25396().forEach(c -> assertInside(s, (class_339) c));
    }

    @Test
    void createWorldButtonsAreScatteredInsideTheScreen() {
        mc.method_1507(new class_525());
        String first = layout(mc.field_1755);
        assertAllInside(mc.field_1755);
        mc.method_1507(new class_525());
        assertAllInside(mc.field_1755);
        // Two fresh class_525 screens must differ in layout; a fixed layout, however scattered,
        // fails.
        assertNotEquals(first, layout(mc.field_1755));
    }

    @Test
    void titleWidgetsAreScatteredAndMoveOnEachTick() {
        mc.method_1507(new class_442());
        String first = layout(mc.field_1755);
        mc.method_1507(new class_442());
        assertNotEquals(first, layout(mc.field_1755));
        String before = layout(mc.field_1755);
        for (int i = 0; i < 20; i++) {
            mc.method_1574();
        }
        assertNotEquals(before, layout(mc.field_1755));
        assertAllInside(mc.field_1755);
    }

    @Test
    void titleWidgetsBounceInsideEvenASmallScreen() {
        mc.method_1507(new class_442());
        class_437 s = mc.field_1755;
        // method_25423 shrinks the screen to 240 by 120 after its widgets exist, and the bounds
        // are checked after every one of the 500 calls, not only at the end.
        s.method_25423(mc, 240, 120);
        String before = layout(s);
        for (int i = 0; i < 500; i++) {
            mc.method_1574();
            assertAllInside(s);
        }
        assertNotEquals(before, layout(s));
    }

    private class_339 openPauseMenu() {
        mc.method_1507(new class_433(true));
        List<? extends class_364> c = mc.field_1755.method_25396();
        return (class_339) c.get(c.size() - 1); // "Save and Quit to Title", the menu's last button
    }

    // Puts the cursor at GUI coordinates dx, dy from the button's centre, then renders a frame.
    private void renderWithCursorNear(class_339 b, int dx, int dy) {
        class_1041 w = mc.method_22683();
        int x = b.method_46426() + b.method_25368() / 2 + dx;
        int y = b.method_46427() + b.method_25364() / 2 + dy;
        // method_1600 takes window pixels, so each GUI coordinate is multiplied by method_4480
        // over method_4486 on x and method_4507 over method_4502 on y. For example, with 854 over
        // 427, a GUI x of 100 becomes 200.0.
        mc.field_1729.method_1600(0L, x * (double) w.method_4480() / w.method_4486(), y * (double) w.method_4507() / w.method_4502());
        // The same GUI x, y are passed to method_25394, so the screen sees the cursor both through
        // field_1729 and through the render call.
        mc.field_1755.method_25394(new class_332(), x, y, 0f);
    }

    @Test
    void disconnectButtonDodgesTheCursor() {
        class_339 b = openPauseMenu();
        int x = b.method_46426();
        int y = b.method_46427();
        // The cursor sits 20 right of centre and level with it, so the button must move left and
        // keep its y exactly.
        renderWithCursorNear(b, 20, 0);
        assertTrue(b.method_46426() < x, "moved left, away from the cursor");
        assertEquals(y, b.method_46427());
    }

    @Test
    void disconnectButtonMovesOnlyWithin50AndStaysInside() {
        class_339 b = openPauseMenu();
        String before = layout(mc.field_1755);
        // An offset of (40, 33) lies about 51.9 from the centre, just beyond 50, so no widget may
        // move.
        renderWithCursorNear(b, 40, 33);
        assertEquals(before, layout(mc.field_1755));
        for (int i = 0; i < 40; i++) {
            renderWithCursorNear(b, 10, 10);
            assertInside(mc.field_1755, b);
        }
        // The cursor is placed at (10, 10) from the button's current centre each frame, pushing it
        // up and left until the edges hold it. After 40 frames it must rest at 0,0.
        assertEquals("0,0", b.method_46426() + "," + b.method_46427());
    }
}
