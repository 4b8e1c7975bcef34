/*
 * Runs on the server and moves players who carry a tagged stack into the liminal dimension, then
 * keeps them surrounded by class_1531 stands there. tick works only on the world keyed
 * field_25179: it scans each player's main inventory, then the offhand, for the
 * smartestpeople_liminal flag, counts down a per-player timer in teleportTimers, and calls
 * teleportToLiminal at zero. teleportToLiminal builds a hub, moves the player and seeds their
 * stand list in steveEntities. tickLiminal then prunes, refills and turns those stands each tick
 * and adds random particles and sounds. Both maps are static and keyed by player UUID;
 * removePlayer clears a player's entries and removes their live stands.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2481;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LiminalTeleportHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger("liminal");
    /**
     * An entry exists only while the player carries a tagged stack, or after forceTeleport sets
     * one.
     */
    private static final Map<UUID, Integer> teleportTimers = new HashMap<>();
    /**
     * Each player's list is replaced with its pruned version on every liminal tick.
     */
    private static final Map<UUID, List<class_1297>> steveEntities = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static int liminalTick = 0;
    public static final class_5321<class_1937> LIMINAL_WORLD_KEY = class_5321.method_29179(class_7924.field_41223, new class_2960("smartestpeopleintheworld", "liminal"));
    public static void tick(class_3218 level) {
        // Returns unless the level's key is field_25179, so countdowns only advance when this is
        // called with that level.
        if (level.method_27983() != class_1937.field_25179) return;
        liminalTick++;
        // Copying the list keeps the loop stable when method_14251 moves a player to another level
        // mid-iteration.
        List<class_3222> players = new ArrayList<>(level.method_18456());
        for (class_3222 player : players) {
            UUID pid = player.method_5667();
            boolean hasLiminalItem = false;
            for (class_1799 stack : player.method_31548().field_7547) {
                if (!stack.method_7960() && hasLiminalTag(stack)) {
                    hasLiminalItem = true;
                    break;
                }
            }
            // The offhand is read only when the field_7547 scan found nothing.
            if (!hasLiminalItem) {
                class_1799 offhand = player.method_6079();
                hasLiminalItem = !offhand.method_7960() && hasLiminalTag(offhand);
            }
            if (hasLiminalItem) {
                if (!teleportTimers.containsKey(pid)) {
                    // Gives a fresh countdown of 1200 to 2399. Decrementing starts on this same
                    // call, so a draw of 1200 teleports on the 1200th call.
                    int delay = 1200 + RANDOM.nextInt(1200);
                    teleportTimers.put(pid, delay);
                    player.method_7353(class_2561.method_43470("§7[???] §fты чувствуешь странное притяжение..."), true);
                }
                int remaining = teleportTimers.get(pid) - 1;
                teleportTimers.put(pid, remaining);
                // The sound plays when remaining passes 1000, 800, 600, 400 and 200. Zero is
                // excluded because that call teleports instead. A forced timer of 100 plays no
                // sound.
                if (remaining % 200 == 0 && remaining > 0) {
                    player.method_17356(class_3417.field_14564.comp_349(), class_3419.field_15256, 0.5f, 0.5f);
                }
                if (remaining <= 0) {
                    teleportTimers.remove(pid);
                    // teleportToLiminal handles a null result by warning the player without moving
                    // them.
                    class_3218 liminalWorld = level.method_8503().method_3847(LIMINAL_WORLD_KEY);
                    teleportToLiminal(liminalWorld, player);
                }
            } else if (teleportTimers.containsKey(pid)) {
                // Letting go of the item clears the timer, so picking it up again draws a new
                // random delay.
                teleportTimers.remove(pid);
            }
        }
    }
    public static void tickLiminal(class_3218 liminalLevel) {
        if (liminalLevel == null) return;
        List<class_3222> liminalPlayers = new ArrayList<>(liminalLevel.method_18456());
        if (liminalPlayers.isEmpty()) return;
        for (class_3222 player : liminalPlayers) {
            UUID pid = player.method_5667();
            // Спавн Стивов
            List<class_1297> entities = steveEntities.getOrDefault(pid, new ArrayList<>());
            // Stands farther than 100 away are discarded first. The next line then drops them from
            // the list along with any that are no longer alive, so the list keeps only live,
            // nearby stands.
            entities.stream().filter(e -> e.method_5739(player) > 100).forEach(class_1297::method_31472);
            entities.removeIf(e -> !e.method_5805() || e.method_5739(player) > 100);
            // The threshold is redrawn each tick from 5 to 14, and at most one stand is added per
            // tick. With 7 stands, a draw of 8 or more adds one.
            if (entities.size() < 5 + RANDOM.nextInt(10)) {
                double angle = RANDOM.nextDouble() * Math.PI * 2;
                // The new stand goes at a uniform angle, 15 to 55 blocks out horizontally, at the
                // player's y.
                double dist = 15 + RANDOM.nextDouble() * 40;
                double sx = player.method_23317() + Math.cos(angle) * dist;
                double sz = player.method_23321() + Math.sin(angle) * dist;

                class_1297 steve = spawnSteveEntity(liminalLevel, new class_243(sx, player.method_23318(), sz), player);
                if (steve != null) entities.add(steve);
            }
            // Управление Стивами (они иногда двигаются)
            for (class_1297 e : entities) {
                if (e instanceof class_1531 stand) {
                    // Each tick, each stand has a 2% chance to flip its method_5767 state and a 1%
                    // chance to jump to a new point on the same 15 to 55 ring.
                    if (RANDOM.nextFloat() < 0.02f) {
                        stand.method_5648(!stand.method_5767());
                    }
                    if (RANDOM.nextFloat() < 0.01f) {
                        double ta = RANDOM.nextDouble() * Math.PI * 2;
                        double td = 15 + RANDOM.nextDouble() * 40;
                        stand.method_5859(player.method_23317() + Math.cos(ta) * td, player.method_23318(), player.method_23321() + Math.sin(ta) * td);
                    }
                    // Следят за игроком
                    double ldx = player.method_23317() - stand.method_23317();
                    double ldz = player.method_23321() - stand.method_23321();
                    double ldy = (player.method_23318() + player.method_5751()) - (stand.method_23318() + stand.method_5751());
                    double ldist = Math.sqrt(ldx * ldx + ldz * ldz);
                    // atan2 gives the angle of the player from the +x axis, and subtracting 90
                    // maps it onto the game's yaw, where 0 faces +z. For example, a player
                    // straight along +z gives 90, so the yaw is 0.
                    stand.method_36456((float) Math.toDegrees(Math.atan2(ldz, ldx)) - 90.0f);
                    // Pitch compares eye heights from method_5751 over the horizontal distance. A
                    // player above the stand gives a negative pitch, which tilts the head up.
                    stand.method_36457((float) -(Math.toDegrees(Math.atan2(ldy, ldist))));
                }
            }
            steveEntities.put(pid, entities);
            // Случайные эффекты вокруг игрока
            if (RANDOM.nextFloat() < 0.03f) {
                liminalLevel.method_14199(class_2398.field_11219, player.method_23317() + (RANDOM.nextDouble() - 0.5) * 40, player.method_23318() + 2, player.method_23321() + (RANDOM.nextDouble() - 0.5) * 40, 10, 0.5, 0.5, 0.5, 0.02);
            }
            if (RANDOM.nextFloat() < 0.005f) {
                liminalLevel.method_8396(null, player.method_24515(), class_3417.field_14564.comp_349(), class_3419.field_15256, 2.0f, 0.2f);
            }
            if (RANDOM.nextFloat() < 0.001f) {
                liminalLevel.method_8396(null, player.method_24515(), class_3417.field_15163, class_3419.field_15251, 0.5f, 0.1f);
            }
        }
    }
    private static class_1297 spawnSteveEntity(class_3218 level, class_243 pos, class_3222 target) {
        // Each stand is built at pos, equipped with a field_8575 head and one of two main-hand
        // items, and added to the level before being returned.
        class_1531 stand = new class_1531(level, pos.field_1352, pos.field_1351, pos.field_1350);
        stand.method_5875(true);
        stand.method_5648(false);
        stand.method_5665(class_2561.method_43470("§7???"));
        stand.method_5880(true);
        class_1799 head = new class_1799(class_1802.field_8575);
        stand.method_5673(class_1304.field_6169, head);
        stand.method_5673(class_1304.field_6173, new class_1799(RANDOM.nextBoolean() ? class_1802.field_8528 : class_1802.field_8162));
        level.method_8649(stand);
        return stand;
    }
    private static void teleportToLiminal(class_3218 liminalLevel, class_3222 player) {
        if (liminalLevel == null) {
            LOGGER.warn("Liminal world is null, cannot teleport!");
            player.method_7353(class_2561.method_43470("§cОшибка перехода..."), true);
            return;
        }
        player.method_7353(class_2561.method_43470("§7[???] §fреальность искажается..."), false);
        // cx and cz fall in -500 to 499. generateLiminalHub runs before method_14251 so the hub
        // exists when the player lands at y 2.0, centered on the block.
        int cx = RANDOM.nextInt(1000) - 500;
        int cz = RANDOM.nextInt(1000) - 500;
        class_2338 spawnPos = new class_2338(cx, 1, cz);
        LiminalWorldGen.generateLiminalHub(liminalLevel, spawnPos, player);
        player.method_14251(liminalLevel, spawnPos.method_10263() + 0.5D, 2.0D, spawnPos.method_10260() + 0.5D, 0.0F, 0.0F);
        player.method_5875(true);
        player.method_5780("liminal_trapped");
        player.method_7353(class_2561.method_43470("§7[???] §fты застрял здесь."), false);
        player.method_7353(class_2561.method_43470("§7[???] §fнавсегда."), false);
        List<class_1297> initialSteves = new ArrayList<>();
        // The limit calls nextInt again on every pass, so the count is at least 10 but is not a
        // single uniform draw from 10 to 29. The loop stops at the first i that is not below 10
        // plus that pass's draw.
        for (int i = 0; i < 10 + RANDOM.nextInt(20); i++) {
            double angle = RANDOM.nextDouble() * Math.PI * 2;
            double dist = 10 + RANDOM.nextDouble() * 50;
            // Initial stands sit 10 to 60 blocks out at spawnPos y + 1.
            class_243 sp = new class_243(spawnPos.method_10263() + Math.cos(angle) * dist, spawnPos.method_10264() + 1, spawnPos.method_10260() + Math.sin(angle) * dist);
            class_1297 steve = spawnSteveEntity(liminalLevel, sp, player);
            if (steve != null) initialSteves.add(steve);
        }
        // This replaces any earlier list for the player without removing the stands in it.
        steveEntities.put(player.method_5667(), initialSteves);
    }
    public static boolean hasLiminalTag(class_1799 stack) {
        // A stack with no tag counts as untagged, and a tag without the key reads false from
        // method_10577.
        return (stack.method_7969() != null && stack
                .method_7969().method_10577("smartestpeople_liminal"));
    }
    public static void tagItem(class_1799 stack) {
        // The flag is set through method_7959, and then the same name and HideFlags as method_7854
        // are applied.
        stack.method_7959("smartestpeople_liminal", class_2481.method_23234(true));
        stack.method_7977(class_2561.method_43470("§f???"));
        stack.method_7948().method_10569("HideFlags", 63);
    }
    public static void forceTeleport(class_3222 player) {
        // The timer is set to 100 whether or not a countdown is already running.
        teleportTimers.put(player.method_5667(), 100);
        player.method_7353(class_2561.method_43470("§7[???] §fты чувствуешь странное притяжение..."), true);
    }
    public static void removePlayer(class_3222 player) {
        teleportTimers.remove(player.method_5667());
        // The list is taken out of the map before its stands are removed, so tickLiminal stops
        // tracking it at once.
        List<class_1297> entities = steveEntities.remove(player.method_5667());
        if (entities != null) {
            for (class_1297 e : entities) {
                if (e.method_5805()) {
                    e.method_5650(class_1297.class_5529.field_26998);
                }
            }
        }
    }

}
