/*
 * Checks what the mod registered at startup. It looks up every block and its block item, every
 * other item, two sound events, the creative tab's entries and the biome additions. All checks
 * read global registries that were filled before this class loaded.
 */
package com.renneza.smartestpeopleintheworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

// Job 1: the loader stand-in has called the entrypoints before this class was loaded.
class ModStartTest {
    /**
     * Each of these ids must name a block and a block item for it.
     */
    static final List<String> BLOCKS = List.of("shkhuynya_ore", "nether_random_ore", "yebat_etoche", "da_block",
        "launch_block", "chaos_block", "scream_block", "heal_block", "fire_block", "spin_block", "reverse_block",
        "lightning_block", "bounce_block", "confusion_block", "nda_log", "nda_leaves", "doom_block");
    static final List<String> ITEMS = List.of("shkhuynya_shard", "music_disc_11d", "music_disc_exit_the_premises",
        "chaos_wand", "launch_potion", "scream_orb", "tnt_sword", "healing_cookie", "banana_peel", "magic_wand",
        "nuke_staff", "speed_boots", "dragon_sandwich", "liminal_artifact");

    @Test
    void registersBlocksItemsSoundsTabAndFeatures() {
        for (String id : BLOCKS) {
            // The cast fails with ClassCastException if the item under a block's id is not a block
            // item.
            class_1747 item = (class_1747) class_7923.field_41178.method_10223(SmartestPeopleInTheWorld.id(id));
            // The block item must point to the very block registered under the same id.
            assertSame(class_7923.field_41175.method_10223(SmartestPeopleInTheWorld.id(id)), item.method_7711(), id);
        }
        ITEMS.forEach(id -> assertNotNull(class_7923.field_41178.method_10223(SmartestPeopleInTheWorld.id(id)), id));
        assertNotNull(class_7923.field_41172.method_10223(SmartestPeopleInTheWorld.id("music_disc_11d")));
        assertNotNull(class_7923.field_41172.method_10223(SmartestPeopleInTheWorld.id("music_disc_exit_the_premises")));

        List<class_1799> entries = ((net.minecraft.class_1761) class_7923.field_44687.method_10223(SmartestPeopleInTheWorld.id("tab"))).method_47313();
        // 31 equals the 17 block ids plus the 14 item ids, though only the count and non-null
        // items are checked.
        assertEquals(31, entries.size());
        entries.forEach(stack -> assertNotNull(stack.method_7909()));

        // Nine biome additions are expected in all.
        assertEquals(9, BiomeModifications.ADDITIONS.size());
        // One of them, nda_tree, is selected for the nether key and not for the overworld.
        assertTrue(BiomeModifications.ADDITIONS.stream().anyMatch(a -> a.feature().method_29177().method_12832().equals("nda_tree")
            && a.selector().test(class_1937.field_25180) && !a.selector().test(class_1937.field_25179)));
    }
}
