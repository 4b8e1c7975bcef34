/*
 * Starts a server through Game, has the player attack a stand named §7???, then follows the
 * results over ticks. A first packet adds 100 entries and 100 chat messages. 100 more messages
 * arrive within 40 ticks, then a second packet removes the entries and the player is moved to the
 * world at FakePlayerHandler.ALPHA_WORLD_KEY. The player list's packets list is read directly, so
 * exactly these two packets may appear. A last attack, made inside that world with the
 * liminal_trapped tag, must start nothing further.
 */
package com.renneza.smartestpeopleintheworld.sequences;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renneza.smartestpeopleintheworld.FakePlayerHandler;
import com.renneza.smartestpeopleintheworld.Game;
import com.renneza.smartestpeopleintheworld.ModState;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.IntStream;
import net.minecraft.class_1299;
import net.minecraft.class_1531;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2596;
import net.minecraft.class_2703;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7828;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Job 25: the alpha sequence, from an attack on the "§7???" stand; never from inside the alpha world.
class AlphaTest {
    @Test
    void attackingTheStandBringsFakePlayersThenTheAlphaWorldAndItsSequel(@TempDir Path dir) throws Exception {
        Game g = Game.start(dir);
        class_3222 p = g.player();
        g.tick(1);
        p.method_7324(stand(g.overworld()));
        g.tick(1);
        List<class_2596> packets = g.server().method_3760().packets;
        List<class_2703.class_2705> added = ((class_2703) packets.get(0)).method_46330();
        assertEquals(100, added.size());
        // The action set is a private field of class_2703, so reflection reads field_40698 to
        // check that field_40700 is among the actions.
        Field actions = class_2703.class.getDeclaredField("field_40698");
        actions.setAccessible(true);
        assertTrue(((Set<?>) actions.get(packets.get(0))).contains(class_2703.class_5893.field_40700), "shown in the tab list");
        List<UUID> ids = added.stream().map(class_2703.class_2705::profileId).toList(); // as sent
        assertEquals(100, p.messages.size());
        // 39 more ticks make 40 since the attack, and 200 messages are expected by then. The next
        // 160 ticks bring the total to 200, by which point the move must have happened.
        g.tick(39);
        assertEquals(200, p.messages.size());
        g.tick(160);
        // The removal packet must name the same ids in the same order as the add packet, so every
        // entry added is taken away.
        assertEquals(ids, ((class_7828) packets.get(1)).profileIds());
        class_3218 alpha = g.server().method_3847(FakePlayerHandler.ALPHA_WORLD_KEY);
        assertSame(alpha, p.method_37908());
        assertEquals(FakePlayerHandler.ALPHA_WORLD_KEY, p.method_26281());
        class_2338 s = p.method_26280();
        // Searches the whole column from y 0 to 127, one block east of the method_26280 position,
        // for a class_2595 whose slot 0 holds field_8360, so the check holds at any height in that
        // range.
        assertTrue(IntStream.range(0, 128).mapToObj(y -> alpha.method_8321(new class_2338(s.method_10263() + 1, y, s.method_10260())))
            .anyMatch(be -> be instanceof class_2595 c && c.method_5438(0).method_7909() == class_1802.field_8360), "the lore book");
        assertTrue(ModState.isAlphaGenerated());
        // Arriving adds exactly 2 messages to the 200.
        assertEquals(202, p.messages.size());
        g.tick(400);
        // 400 more ticks must add 14 messages, and leave 3 field_6112 entities and a stand named
        // §7... within 20 blocks of the player horizontally.
        assertEquals(202 + 5 + 9, p.messages.size());
        assertEquals(3, alpha.entities().stream().filter(e -> e.method_5864() == class_1299.field_6112).count());
        assertTrue(alpha.entities().stream().anyMatch(e -> e instanceof class_1531 st && "§7...".equals(st.method_5797().getString())
            && Math.hypot(st.method_23317() - p.method_23317(), st.method_23321() - p.method_23321()) < 20), "a stand came close");
        // With liminal_trapped set, another attack on a §7??? stand in the alpha world and then
        // damage to the player must add no message beyond 216 and no third packet over 2 ticks.
        p.method_5780("liminal_trapped");
        p.method_7324(stand(alpha));
        p.method_5643(p.method_48923().method_48812(p), 1);
        g.tick(2);
        assertEquals(216, p.messages.size());
        assertEquals(2, packets.size());
    }

    private static class_1531 stand(class_3218 level) {
        class_1531 stand = new class_1531(level, 3, 64, 0);
        stand.method_5665(class_2561.method_43470("§7???"));
        level.method_8649(stand);
        return stand;
    }
}
