/*
 * Runs a one-time, 400-tick scripted ordeal for one player on the server. startDoom records the
 * player and server in static fields, saves their position, changes their game mode, tags them,
 * saves mod state and does a first burst of fire placement. tick must then be called once per
 * server tick: it counts ticks, holds the player in place, prints timed messages and queues
 * particles, and periodically spawns mobs, breaks blocks and sets off explosions. endSequence
 * restores the player and clears the static state, and it also runs early if the player is removed
 * or dies.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class DoomHandler {
    private static final Random RANDOM = new Random();
    /**
     * All state is static, so only one sequence can run at a time.
     */
    private static boolean sequenceRunning = false;
    private static int doomTicks = 0;
    private static class_3222 targetPlayer = null;
    private static MinecraftServer serverRef = null;
    /**
     * Position captured at start and reapplied every tick by freezePlayer.
     */
    private static double freezeX, freezeY, freezeZ;

    public static void startDoom(MinecraftServer server, class_3222 player) {
        // ModState's triggered flag is set below and is not cleared in endSequence, so while it
        // stays set no second sequence can start.
        if (sequenceRunning || ModState.isDoomTriggered())
            return;
        sequenceRunning = true;
        doomTicks = 0;
        targetPlayer = player;
        serverRef = server;

        DoomSequenceState.ACTIVE = true;
        DoomSequenceState.PLAYER_FROZEN = true;

        ModState.setDoomTriggered(true);
        freezeX = player.method_23317();
        freezeY = player.method_23318();
        freezeZ = player.method_23321();

        // The mode set here is replaced by field_9215 in endSequence.
        player.method_7336(class_1934.field_9219);
        player.method_5665(class_2561.method_43470("DOOM_VICTIM"));
        // endSequence removes this same doom_victim tag, so the two strings must stay equal.
        player.method_5780("doom_victim");
        player.method_5880(false);

        // World time divided by 24000, the ticks in a game day, gives the day number; for example,
        // time 50000 is day 2.
        long day = player.method_37908().method_8532() / 24000L;
        ModState.updateLastSleepOrExitDay(day);
        ModState.forceSave();

        player.method_7353(class_2561.method_43470(
                "§4[СБОЙ СИСТЕМЫ] §fобнаружена критическая ошибка."), false);

        // startChaos reads targetPlayer and serverRef, so it must come after those assignments.
        startChaos();
    }

    private static void startChaos() {
        if (targetPlayer == null || serverRef == null)
            return;
        class_3218 overworld = serverRef.method_3847(class_1937.field_25179);
        if (overworld == null)
            return;

        // Generate liminal world
        LiminalWorldGen.generate(overworld);

        // Set some blocks on fire nearby
        class_2338 center = targetPlayer.method_24515();
        // Thirty tries at x and z within plus or minus 40 of the player, at the player's foot
        // height. Fire goes one block above only where method_51367 holds for the block there, so
        // some tries place nothing.
        for (int i = 0; i < 30; i++) {
            int fx = center.method_10263() + RANDOM.nextInt(81) - 40;
            int fz = center.method_10260() + RANDOM.nextInt(81) - 40;
            class_2338 firePos = new class_2338(fx, (int) targetPlayer.method_23318(), fz);
            if (overworld.method_8320(firePos).method_51367()) {
                overworld.method_8652(firePos.method_10084(), class_2246.field_10036.method_9564(), 3);
            }
        }
    }

    public static void tick() {
        // Returns at once when no sequence runs, so callers can invoke it every tick without
        // checking.
        if (!sequenceRunning || targetPlayer == null || serverRef == null)
            return;

        // The counter is incremented first, so the first tick handled is 1 and the periodic steps
        // first fire at ticks 5, 10, 20 and 30.
        doomTicks++;

        // A removed or dead player ends the sequence before any effect runs this tick.
        if (targetPlayer.method_31481() || !targetPlayer.method_5805()) {
            endSequence();
            return;
        }

        freezePlayer();
        showErrorMessages();
        spawnParticles();
        tickChaos();

        // At tick 400, after that tick's effects have run, the sequence ends; at 20 ticks per
        // second this is 20 seconds.
        if (doomTicks >= 400) {
            endSequence();
        }
    }

    private static void tickChaos() {
        if (targetPlayer == null || serverRef == null)
            return;
        class_3218 overworld = serverRef.method_3847(class_1937.field_25179);
        if (overworld == null)
            return;

        // Periodically spawn hostile mobs near player
        if (doomTicks % 20 == 0) {
            // Every 20 ticks three mobs spawn, which makes 60 over the full 400 ticks.
            class_2338 center = targetPlayer.method_24515();
            for (int i = 0; i < 3; i++) {
                spawnHostileMob(overworld, center);
            }
        }

        // Periodically break blocks
        if (doomTicks % 10 == 0) {
            class_2338 center = targetPlayer.method_24515();
            for (int i = 0; i < 2; i++) {
                int bx = center.method_10263() + RANDOM.nextInt(41) - 20;
                int bz = center.method_10260() + RANDOM.nextInt(41) - 20;
                // nextInt(10) - 5 gives -5 to +4, so blocks are tried up to 5 below the player but
                // only 4 above, within plus or minus 20 horizontally.
                class_2338 bpos = new class_2338(bx, center.method_10264() + RANDOM.nextInt(10) - 5, bz);
                class_2680 state = overworld.method_8320(bpos);
                // Air and the blocks field_9987 and field_10540 are skipped; any other block is
                // broken with no drops.
                if (!state.method_26215() && state.method_26204() != class_2246.field_9987 && state.method_26204() != class_2246.field_10540) {
                    overworld.method_22352(bpos, false);
                }
            }
        }

        // Periodically trigger small explosions near player
        if (doomTicks % 30 == 0) {
            class_2338 center = targetPlayer.method_24515();
            // Every 30 ticks one blast of power 0.5 goes off within plus or minus 30 on x and z at
            // the player's height, with no source entity.
            int ex = center.method_10263() + RANDOM.nextInt(61) - 30;
            int ez = center.method_10260() + RANDOM.nextInt(61) - 30;
            overworld.method_8437(null, ex, targetPlayer.method_23318(), ez,
                    0.5f, class_1937.class_7867.field_40888);
        }
    }

    /**
     * Places one mob within plus or minus 20 of center on x and z, with each of the four types
     * chosen at a one-in-four chance.
     */
    private static void spawnHostileMob(class_3218 level, class_2338 center) {
        int mx = center.method_10263() + RANDOM.nextInt(41) - 20;
        int mz = center.method_10260() + RANDOM.nextInt(41) - 20;
        class_2338 spawnPos = new class_2338(mx, center.method_10264(), mz);

        class_1299<?> type;
        switch (RANDOM.nextInt(4)) {
            case 0 -> type = class_1299.field_6051;
            case 1 -> type = class_1299.field_6137;
            case 2 -> type = class_1299.field_6046;
            default -> type = class_1299.field_6079;
        }

        class_1297 mob = type.method_5883(level);
        if (mob != null) {
            // Only the position is set; unlike DoomBlock, no initialisation call runs before the
            // mob is added.
            mob.method_5814(spawnPos.method_10263(), center.method_10264(), spawnPos.method_10260());
            level.method_8649(mob);
        }
    }

    private static void freezePlayer() {
        if (targetPlayer == null)
            return;
        // Resetting position and zeroing velocity every tick is what holds the player still. The
        // flag set by method_5875(true) is turned back off in endSequence.
        targetPlayer.method_5814(freezeX, freezeY, freezeZ);
        targetPlayer.method_18800(0, 0, 0);
        targetPlayer.method_5875(true);
        DoomSequenceState.PLAYER_FROZEN = true;
    }

    private static void showErrorMessages() {
        if (targetPlayer == null)
            return;
        // Each message is sent once, at ticks 40, 80, 120 and 160; the first one appends a random
        // int in hex.
        if (doomTicks == 40) {
            targetPlayer.method_7353(class_2561.method_43470(
                    "§4[СБОЙ] §fповреждение памяти: 0x" + Integer.toHexString(RANDOM.nextInt())), false);
        }
        if (doomTicks == 80) {
            targetPlayer.method_7353(class_2561.method_43470(
                    "§4[СБОЙ] §fнарушение целостности данных"), false);
        }
        if (doomTicks == 120) {
            targetPlayer.method_7353(class_2561.method_43470(
                    "§4[СБОЙ] §fкритическая ошибка в mod:smartestpeopleintheworld"), false);
        }
        if (doomTicks == 160) {
            targetPlayer.method_7353(class_2561.method_43470(
                    "§4[СБОЙ] §fзапуск аварийного завершения..."), false);
        }
        // This is rewritten every tick, so SHOW_ERRORS is true for ticks 40 to 199 and false at
        // every other tick.
        if (doomTicks >= 40 && doomTicks < 200) {
            DoomSequenceState.SHOW_ERRORS = true;
        } else {
            DoomSequenceState.SHOW_ERRORS = false;
        }
    }

    private static void spawnParticles() {
        if (targetPlayer == null || serverRef == null)
            return;
        if (doomTicks % 5 == 0) {
            // Every 5 ticks the particle work is queued on the server executor. The sequence may
            // have ended by the time it runs, so targetPlayer is read again and checked for null.
            serverRef.execute(() -> {
                if (targetPlayer == null)
                    return;
                class_3218 level = serverRef.method_3847(
                        targetPlayer.method_37908().method_27983());
                if (level == null)
                    return;
                for (int i = 0; i < 5; i++) {
                    double px = targetPlayer.method_23317() + (RANDOM.nextDouble() - 0.5) * 30;
                    double pz = targetPlayer.method_23321() + (RANDOM.nextDouble() - 0.5) * 30;
                    // Each of five spots within plus or minus 15 of the player gets 10 particles
                    // of field_11251 five blocks up and 2 of field_11239 one block up.
                    level.method_14199(class_2398.field_11251,
                            px, targetPlayer.method_23318() + 5, pz,
                            10, 1.0, 3.0, 1.0, 0.1);
                    level.method_14199(class_2398.field_11239,
                            px, targetPlayer.method_23318() + 1, pz,
                            2, 0.5, 0.5, 0.5, 0.1);
                }
            });
        }
    }

    /**
     * Returns null whenever no sequence is running.
     */
    public static class_3222 getTargetPlayer() {
        return targetPlayer;
    }

    public static boolean isRunning() {
        return sequenceRunning;
    }

    /**
     * Can be called when nothing runs: the player steps are skipped when targetPlayer is null, and
     * the flags and fields are reset either way.
     */
    public static void endSequence() {
        if (targetPlayer != null) {
            targetPlayer.method_5875(false);
            targetPlayer.method_7336(class_1934.field_9215);
            targetPlayer.method_5738("doom_victim");
        }
        DoomSequenceState.ACTIVE = false;
        DoomSequenceState.PLAYER_FROZEN = false;
        DoomSequenceState.SHOW_ERRORS = false;
        sequenceRunning = false;
        doomTicks = 0;
        targetPlayer = null;
        serverRef = null;
    }

}
