/*
 * Reads two settings from two entries of class_1311 and pins their values: field_6302 must give
 * 128 and 150, while field_6294 keeps 128 and 10.
 */
package com.renneza.smartestpeopleintheworld.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1311;
import org.junit.jupiter.api.Test;

// Job 31: the first proof that the server mixin config applies.
class HostileSpawnTest {
    @Test
    void monstersDespawnFartherAndFillMoreWhileOtherCategoriesKeepTheirs() {
        assertEquals(128, class_1311.field_6302.method_27919());
        assertEquals(150, class_1311.field_6302.method_6134());
        // The second pair shows that the change reaches only one entry.
        assertEquals(128, class_1311.field_6294.method_27919());
        assertEquals(10, class_1311.field_6294.method_6134());
    }
}
