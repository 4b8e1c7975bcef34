/*
 * Runs a one-off scripted event for a single player. First, 100 invented entries appear in the
 * player-info list along with join lines, and scrambled chat lines follow. Next, a separate level
 * is filled with terrain, a house and eight small structures, and the player is moved into it. A
 * second timed phase then spawns entities that close in on the player and ends with lightning and
 * a closing run of messages. All state sits in static fields, so only one run exists at a time.
 * triggerSequence starts a run, and everything after that is driven by repeated tick() calls. The
 * first tick() also checks ModState once and rebuilds the level for a player if an earlier run was
 * flagged but never marked as generated.
 */
package com.renneza.smartestpeopleintheworld;

import com.mojang.authlib.GameProfile;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2703;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7822;
import net.minecraft.class_7828;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Holds no instances. Every field is static and shared across calls, so a second trigger while a
 * run is active is ignored rather than queued.
 */
public class FakePlayerHandler {
    /**
     * Unseeded, so spawn position, terrain decoration, stand placement and chat garbage differ on
     * every run.
     */
    private static final Random RANDOM = new Random();
    /**
     * sequenceTicks counts tick() calls since the trigger. startSpam runs at 40, and endSequence
     * runs once the count reaches 200.
     */
    private static boolean sequenceActive = false;
    private static int sequenceTicks = 0;
    /**
     * Cleared at the end of endSequence. While the first phase is active, a null here makes tick()
     * stop the phase without cleanup.
     */
    private static class_3222 victim = null;
    private static MinecraftServer serverRef = null;
    /**
     * Indexes line up with getFakeName: the UUID at position i was announced under getFakeName(i),
     * and startSpam rebuilds names by walking this list in order.
     */
    private static final List<UUID> fakePlayerIds = new ArrayList<>();
    /**
     * Filled and cleared together with fakePlayerIds. The two lists can differ in size when an
     * entry constructor call fails.
     */
    private static final List<class_2703.class_2705> fakeEntries = new ArrayList<>();
    private static boolean sequelActive = false;
    private static int sequelTicks = 0;
    /**
     * Entities spawned during the second phase. The list is replaced, not cleared, each time a
     * second phase starts.
     */
    private static List<class_1297> sequelSteves = new ArrayList<>();
    private static boolean finaleTriggered = false;
    /**
     * Makes the crash-recovery check in tick() run once. recoverFromCrash sets it back to false
     * when the overworld has no players, so the check repeats every tick until someone is there.
     */
    private static boolean recoveryChecked = false;
    private static Field packetActionsField;
    private static Field packetEntriesField;
    private static Constructor<?> entryCtor;
    /**
     * Set only after all three lookups succeed. If any lookup throws, the flag stays false and the
     * next triggerSequence tries again, while code using the null handles fails inside its own try
     * blocks.
     */
    private static boolean reflectionInit = false;
    /**
     * getFakeName cycles through these 100 names. With exactly 100 fake players, each name is used
     * once with no suffix.
     */
    private static final String[] FAKE_NAMES = {"Steve", "Alex", "Player", "Noob", "ProGamer", "Miner", "Creeper",
            "ZombieSlayer", "DiamondKing", "NightWalker", "BlockBreaker", "RedstoneGod", "PvPMaster", "BuilderOne",
            "MegaSteve", "CraftingKing", "PickaxeLord", "Enchanter", "PotionMaster", "NetherRunner", "EndWalker",
            "SkyBuilder", "LavaSwimmer", "IronMan", "GoldHunter", "EmeraldSeeker", "WoodCutter", "SandDigger",
            "GravelMan", "FlintMaker", "BowMaster", "SwordSaint", "ShieldBearer", "AppleEater", "BreadBaker",
            "CookedChicken", "PigRider", "HorseTamer", "WolfFriend", "CatLover", "ParrotFan", "SquidHunter",
            "FishCatcher", "BoatRower", "RailBuilder", "MineCartRider", "LeverPuller", "DoorCreator", "WindowMaker",
            "RoofFixer", "StairMaster", "FenceBuilder", "GateKeeper", "TrapMaker", "ChestFill", "FurnaceMan", "Brewer",
            "AnvilUser", "GrindStone", "SmithTable", "Cartograph", "Librarian", "FisherMan", "Shepherd", "Fletcher",
            "Armorer", "ToolSmith", "WeaponSmith", "Butcher", "LeatherMan", "Mason", "Farmer", "WanderingTr",
            "SnowGolem", "IronGolem", "BeeKeeper", "FoxHunter", "PandaLover", "TurtleFriend", "DolphinMan", "GlowSquid",
            "Axolotl", "FrogCatcher", "WardenFear", "AncientCity", "DeepDark", "SculkSensor", "SwiftSneak",
            "AllayDance", "CamelRider", "SnifferEgg", "PiglinBrute", "ZombifiedPig", "StriderRide", "HoglinHunt",
            "BlazeRod", "WitherSkel", "GhastTear", "MagmaCube", "SilverFish"};
    /**
     * A registry key for the level named smartestpeopleintheworld:alpha. Every lookup through it
     * can return null, and endSequence, recoverFromCrash and tickSequel all check for that.
     */
    public static final class_5321<class_1937> ALPHA_WORLD_KEY = class_5321.method_29179(class_7924.field_41223,
            new class_2960("smartestpeopleintheworld", "alpha"));

    /**
     * Looks up two declared fields of the packet class by their runtime names and the entry type's
     * public constructor, and makes the fields writable. Once reflectionInit is set, later calls
     * return at once.
     */
    private static void initReflection() {
        if (reflectionInit) return;
        try {
            packetActionsField = class_2703.class.getDeclaredField("field_40698");
            packetActionsField.setAccessible(true);
            packetEntriesField = class_2703.class.getDeclaredField("field_12369");
            packetEntriesField.setAccessible(true);
            // The parameter types and their order must match the seven arguments passed in
            // spawnFakePlayers, or newInstance throws for every entry.
            entryCtor = class_2703.class_2705.class.getConstructor(
                UUID.class, GameProfile.class, boolean.class, int.class,
                class_1934.class, class_2561.class,
                class_7822.class_7823.class);
            reflectionInit = true;
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Ignored while a first phase is running. The spawning work is posted with execute so that it
     * runs as a server task rather than inline in the caller.
     */
    public static void triggerSequence(class_3222 player) {
        if (sequenceActive) return;
        initReflection();
        sequenceActive = true;
        sequenceTicks = 0;
        victim = player;
        // The server is taken from the triggering player and kept for the whole run, including the
        // second phase.
        serverRef = player.field_13995;
        serverRef.execute(() -> spawnFakePlayers());
    }

    /**
     * Builds 100 list entries, each with a fresh random UUID and a gray display name, and
     * broadcasts a join line per name. It then sends all entries in one packet, so the client
     * receives them together. If an entry fails to build, its UUID and join line are still kept.
     */
    private static void spawnFakePlayers() {
        if (serverRef == null || victim == null) return;
        fakePlayerIds.clear();
        fakeEntries.clear();

        // The packet applies these five actions to every entry it carries.
        EnumSet<class_2703.class_5893> actions = EnumSet.of(
            class_2703.class_5893.field_29136,
            class_2703.class_5893.field_29139,
            class_2703.class_5893.field_29137,
            class_2703.class_5893.field_29138,
            class_2703.class_5893.field_40700
        );

        for (int i = 0; i < 100; i++) {
            String name = getFakeName(i);
            UUID fakeId = UUID.randomUUID();
            fakePlayerIds.add(fakeId);
            GameProfile profile = new GameProfile(fakeId, name);
            class_2561 displayName = class_2561.method_43470("§7" + name);
            try {
                // Arguments in constructor order: UUID, profile, true for the boolean, a random
                // int from 0 to 199, a fixed game-mode constant, the display name, and null for
                // the last parameter.
                Object entry = entryCtor.newInstance(fakeId, profile, true, RANDOM.nextInt(200), class_1934.field_9215, displayName, null);
                fakeEntries.add((class_2703.class_2705) entry);
            } catch (Exception e) { e.printStackTrace(); }

            // The § sequences are legacy formatting codes that colour the name and the trailing
            // Russian text.
            class_2561 joinMsg = class_2561.method_43470("§e" + name + " §7присоединился к игре");
            serverRef.method_3760().method_43514(joinMsg, false);
        }

        sendFakePlayerPackets(actions, fakeEntries);
    }

    /**
     * Builds the packet without running any of its constructors by using
     * sun.misc.Unsafe.allocateInstance. The object's fields stay unset until the two reflected
     * fields are written, and only then is it handed to the player list for sending. Any failure
     * along the way is printed and nothing is sent.
     */
    private static void sendFakePlayerPackets(EnumSet<class_2703.class_5893> actions,
                                               List<class_2703.class_2705> entries) {
        // With an empty list, no packet is sent, for example when every entry constructor call
        // failed.
        if (serverRef == null || entries.isEmpty()) return;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Object unsafe = unsafeField.get(null);
            class_2703 packet = (class_2703)
                unsafeClass.getMethod("allocateInstance", Class.class)
                    .invoke(unsafe, class_2703.class);
            packetActionsField.set(packet, actions);
            packetEntriesField.set(packet, entries);
            serverRef.method_3760().method_14581(packet);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Three independent parts run in order on each call: the first-phase counter, the second
     * phase, and the one-time recovery check. At 20 ticks per second, spam starts about 2 seconds
     * after the trigger and the move happens after 10 seconds.
     */
    public static void tick() {
        if (sequenceActive) {
            if (serverRef == null || victim == null) { sequenceActive = false; return; }
            sequenceTicks++;
            if (sequenceTicks == 40) startSpam();
            if (sequenceTicks >= 200) endSequence();
        }
        if (sequelActive) { tickSequel(); }
        if (!recoveryChecked) {
            recoveryChecked = true;
            // Recovery applies only when ModState says the event was triggered but the alpha level
            // was never marked generated. When the server field is still null from no trigger this
            // session, it is taken from ModState.
            if (ModState.isDoomTriggered() && !ModState.isAlphaGenerated()) {
                if (serverRef == null) serverRef = ModState.getServer();
                recoverFromCrash();
            }
        }
    }

    /**
     * Sends one chat line per stored UUID, formatted like a player message with the name in angle
     * brackets. Each line carries a fresh random string with the §k code so that it renders
     * scrambled.
     */
    private static void startSpam() {
        if (serverRef == null || victim == null) return;
        int idx = 0;
        for (UUID id : fakePlayerIds) {
            String name = getFakeName(idx);
            class_2561 msg = class_2561.method_43470("§4ЗРЯ §k§f" + getRandomCorruption() + "§r §4ЗРЯ");
            class_2561 full = class_2561.method_43470("§8<" + name + "> ").method_10852(msg);
            serverRef.method_3760().method_43514(full, false);
            idx++;
        }
    }

    /**
     * Index 130 would give FAKE_NAMES[30] followed by "_1". Indexes below the array length get the
     * plain name.
     */
    private static String getFakeName(int index) {
        String name = FAKE_NAMES[index % FAKE_NAMES.length];
        if (index >= FAKE_NAMES.length) name += "_" + (index / FAKE_NAMES.length);
        return name;
    }

    /**
     * Returns 5 to 14 characters, each a code point from 0x2500 to 0x255F. For example,
     * nextInt(10) returning 3 gives 8 characters.
     */
    private static String getRandomCorruption() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0, n = 5 + RANDOM.nextInt(10); i < n; i++) sb.append((char) (0x2500 + RANDOM.nextInt(96)));
        return sb.toString();
    }

    /**
     * Removes the fake entries first so they vanish even when the level is missing. It then saves,
     * builds the terrain and every structure, and moves the player in. After that it marks the
     * level generated, saves again and hands over to the second phase. setAlphaGenerated must come
     * after the building, because the recovery path in tick() rebuilds only while that flag is
     * false.
     */
    private static void endSequence() {
        if (serverRef == null || victim == null) return;
        if (!fakePlayerIds.isEmpty()) {
            // The UUIDs are copied into a new list for the removal packet, so clearing
            // fakePlayerIds on the next line does not touch the packet's data.
            var remove = new class_7828(
                new ArrayList<>(fakePlayerIds));
            serverRef.method_3760().method_14581(remove);
            fakePlayerIds.clear(); fakeEntries.clear();
        }
        class_3218 alphaLevel = serverRef.method_3847(ALPHA_WORLD_KEY);
        // Without the alpha level, the first phase ends with no move and no second phase.
        if (alphaLevel == null) { sequenceActive = false; return; }
        safeSave(serverRef);
        // The spawn column lies in the range -100 to 99 on both axes at y 6, and the terrain and
        // structures are placed relative to it.
        int ax = RANDOM.nextInt(200) - 100;
        int az = RANDOM.nextInt(200) - 100;
        class_2338 alphaSpawn = new class_2338(ax, 6, az);
        // Terrain is generated first because every later structure places itself at findSurface on
        // that terrain. Each step runs in safeGen, so a failing structure does not stop the rest.
        safeGen(() -> generateAlphaTerrain(alphaLevel, alphaSpawn, 60));
        safeGen(() -> generateSpawnBuilding(alphaLevel, alphaSpawn));
        // placeLoreBook only fills a chest block entity already at this position and places none
        // itself.
        safeGen(() -> placeLoreBook(alphaLevel, alphaSpawn.method_10069(3, 1, 3)));
        // The eight structures sit 40 blocks out along the axes and 30 or 20 blocks out on the
        // diagonals, all inside the 60-block terrain radius.
        safeGen(() -> generateEffectDungeon(alphaLevel, alphaSpawn.method_10069(40, 0, 0)));
        safeGen(() -> generateSwapDungeon(alphaLevel, alphaSpawn.method_10069(-40, 0, 0)));
        safeGen(() -> generateVoidDungeon(alphaLevel, alphaSpawn.method_10069(0, 0, 40)));
        safeGen(() -> generateWitherDungeon(alphaLevel, alphaSpawn.method_10069(0, 0, -40)));
        safeGen(() -> generateMirrorDungeon(alphaLevel, alphaSpawn.method_10069(30, 0, -30)));
        safeGen(() -> generateWeatherDungeon(alphaLevel, alphaSpawn.method_10069(-30, 0, 30)));
        safeGen(() -> generateTrappedChestDungeon(alphaLevel, alphaSpawn.method_10069(20, 0, 20)));
        safeGen(() -> generateMazeDungeon(alphaLevel, alphaSpawn.method_10069(-20, 0, -20)));
        // findSurface already returns one above the top qualifying block, so the player lands two
        // above it. For example, a top block at y 14 gives topY 15 and a teleport to y 16, centred
        // in the block by the 0.5 offsets.
        int topY = findSurface(alphaLevel, alphaSpawn.method_10263(), alphaSpawn.method_10260());
        victim.method_14251(alphaLevel, alphaSpawn.method_10263() + 0.5, topY + 1,
            alphaSpawn.method_10260() + 0.5, 0.0F, 0.0F);
        victim.method_5875(false);
        // Passes the alpha key and alphaSpawn itself, which is at y 6 rather than the surface
        // height used for the teleport.
        victim.method_26284(ALPHA_WORLD_KEY, alphaSpawn, 0.0F, true, false);
        ModState.setAlphaGenerated(true);
        safeSave(serverRef);

        class_2561 msg1 = class_2561.method_43470("§7[§8§k!!!§r§7] §fты вернулся... §7[§8§k!!!§r§7]");
        class_2561 msg2 = class_2561.method_43470("§7...туда, откуда всё началось.");
        victim.method_7353(msg1, false);
        victim.method_7353(msg2, false);
        // From here on, the player is found again on each tick from the alpha level's player list,
        // which is why victim can be set to null.
        sequelActive = true; sequelTicks = 0;
        sequelSteves = new ArrayList<>();
        finaleTriggered = false;
        sequenceActive = false; sequenceTicks = 0; victim = null;
    }

    /**
     * Only Exception is swallowed, so Errors thrown during generation still propagate.
     */
    private static void safeGen(Runnable task) { try { task.run(); } catch (Exception ignored) {} }

    /**
     * Tries the server-wide save first. If that throws, it falls back to calling
     * method_17298(true) on every level's chunk source and method_14617 on the player list.
     * Whatever happened, it then tries a separate save of the overworld, with all failures
     * ignored.
     */
    private static void safeSave(MinecraftServer server) {
        try { server.method_3723(true, true, false); } catch (Exception e) {
            try { for (class_3218 sl : server.method_3738()) sl.method_14178().method_17298(true); server.method_3760().method_14617(); } catch (Exception ignored) {}
        }
        try { class_3218 overworld = server.method_3847(class_1937.field_25179); if (overworld != null) overworld.method_14176(null, true, false); } catch (Exception ignored) {}
    }

    /**
     * Scans the column downward from y 127 to y 1 and returns one above the first block whose
     * method_51367 is true. If nothing qualifies, it returns 6, the same height the spawn point
     * uses.
     */
    private static int findSurface(class_3218 level, int x, int z) {
        for (int y = 127; y > 0; y--) { class_2338 p = new class_2338(x, y, z); class_2680 bs = level.method_8320(p); if (bs.method_51367()) return y + 1; }
        return 6;
    }

    /**
     * Repeats the build and move steps of endSequence for the first player in the overworld,
     * because the original target is not kept across a restart. It skips the fake-entry removal
     * and the save before building. When the level is missing it returns with recoveryChecked
     * still true, so the check is not repeated.
     */
    private static void recoverFromCrash() {
        if (serverRef == null) return;
        class_3218 overworld = serverRef.method_3847(class_1937.field_25179);
        // No overworld or no players yet means there is nobody to move, so the check is re-armed
        // for the next tick.
        if (overworld == null || overworld.method_18456().isEmpty()) { recoveryChecked = false; return; }
        class_3222 p = overworld.method_18456().get(0);
        class_3218 alphaLevel = serverRef.method_3847(ALPHA_WORLD_KEY);
        if (alphaLevel == null) return;
        int ax = RANDOM.nextInt(200) - 100; int az = RANDOM.nextInt(200) - 100;
        class_2338 alphaSpawn = new class_2338(ax, 6, az);
        safeGen(() -> generateAlphaTerrain(alphaLevel, alphaSpawn, 60));
        safeGen(() -> generateSpawnBuilding(alphaLevel, alphaSpawn));
        safeGen(() -> placeLoreBook(alphaLevel, alphaSpawn.method_10069(3, 1, 3)));
        safeGen(() -> generateEffectDungeon(alphaLevel, alphaSpawn.method_10069(40, 0, 0)));
        safeGen(() -> generateSwapDungeon(alphaLevel, alphaSpawn.method_10069(-40, 0, 0)));
        safeGen(() -> generateVoidDungeon(alphaLevel, alphaSpawn.method_10069(0, 0, 40)));
        safeGen(() -> generateWitherDungeon(alphaLevel, alphaSpawn.method_10069(0, 0, -40)));
        safeGen(() -> generateMirrorDungeon(alphaLevel, alphaSpawn.method_10069(30, 0, -30)));
        safeGen(() -> generateWeatherDungeon(alphaLevel, alphaSpawn.method_10069(-30, 0, 30)));
        safeGen(() -> generateTrappedChestDungeon(alphaLevel, alphaSpawn.method_10069(20, 0, 20)));
        safeGen(() -> generateMazeDungeon(alphaLevel, alphaSpawn.method_10069(-20, 0, -20)));
        int topY = findSurface(alphaLevel, alphaSpawn.method_10263(), alphaSpawn.method_10260());
        p.method_14251(alphaLevel, alphaSpawn.method_10263() + 0.5, topY + 1, alphaSpawn.method_10260() + 0.5, 0.0F, 0.0F);
        p.method_5875(false);
        p.method_26284(ALPHA_WORLD_KEY, alphaSpawn, 0.0F, true, false);
        // Marking the level generated and saving stops the next start from running recovery again.
        ModState.setAlphaGenerated(true); safeSave(serverRef);
        sequelActive = true; sequelTicks = 0; sequelSteves = new ArrayList<>(); finaleTriggered = false;
        p.method_7353(class_2561.method_43470("§7[§8§k!!!§r§7] §fвосстановление после сбоя..."), false);
        p.method_7353(class_2561.method_43470("§7...ты в альфа-мире."), false);
    }

    /**
     * The counter advances on every call, including while waiting for a player. If the alpha level
     * is missing or empty past 600 ticks, the second phase is dropped. Once a player is present,
     * the first player in the level is the target on each tick, and scripted lines fire at ticks
     * 100 to 260 in steps of 40.
     */
    private static void tickSequel() {
        sequelTicks++;
        class_3218 alphaLevel = serverRef != null ? serverRef.method_3847(ALPHA_WORLD_KEY) : null;
        if (alphaLevel == null || alphaLevel.method_18456().isEmpty()) { if (sequelTicks > 600) sequelActive = false; return; }
        class_3222 p = alphaLevel.method_18456().get(0);
        if (sequelTicks == 100) p.method_7353(class_2561.method_43470("§7[§k???§r§7] §fты нашел..."), false);
        if (sequelTicks == 140) p.method_7353(class_2561.method_43470("§7[§k???§r§7] §f§o...меня?"), false);
        if (sequelTicks == 180) p.method_7353(class_2561.method_43470("§8[§7???§8] §fя так долго ждал."), false);
        if (sequelTicks == 220) p.method_7353(class_2561.method_43470("§8[§7???§8] §fтеперь ты знаешь правду."), false);
        if (sequelTicks == 260) p.method_7353(class_2561.method_43470("§f..."), false);
        // Since 100 is not a multiple of 40, the first entity spawns at tick 120. Later ones
        // follow at 160, 200 and so on up to 400, where the finale ends the phase, which makes 8
        // entities when a player is present throughout. The cap of 30 is never reached within that
        // window.
        if (sequelTicks >= 100 && sequelTicks % 40 == 0 && sequelSteves.size() < 30) {
            double angle = RANDOM.nextDouble() * Math.PI * 2;
            // Each entity is placed at a random angle, 20 to 50 blocks horizontally from the
            // player. Its height comes from findSurface at the truncated coordinates.
            double dist = 20 + RANDOM.nextDouble() * 30;
            double sx = p.method_23317() + Math.cos(angle) * dist;
            double sz = p.method_23321() + Math.sin(angle) * dist;
            class_1531 steve = new class_1531(alphaLevel, sx, findSurface(alphaLevel, (int)sx, (int)sz), sz);
            steve.method_5875(false);
            steve.method_5665(class_2561.method_43470("§7..."));
            steve.method_5880(true);
            steve.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8575));
            alphaLevel.method_8649(steve);
            sequelSteves.add(steve);
        }
        if (sequelTicks >= 100) {
            // Ramps from 0 at tick 100 to 1 at tick 400. At tick 250, phase is 0.5, so targetDist
            // is 30·0.5 + 2·0.5 = 16. Entities farther than that are pushed toward the player at
            // 0.15 blocks per tick horizontally.
            double phase = Math.min(1.0, (sequelTicks - 100) / 300.0);
            for (class_1297 e : sequelSteves) {
                // Skips list members that are not of the spawned type or for which method_5805 is
                // false.
                if (!(e instanceof class_1531 stand) || !stand.method_5805()) continue;
                double ldx = p.method_23317() - stand.method_23317();
                double ldz = p.method_23321() - stand.method_23321();
                // The vertical offset is measured between the two y positions, each raised by that
                // entity's method_5751.
                double ldy = (p.method_23318() + p.method_5751()) - (stand.method_23318() + stand.method_5751());
                double dist = Math.sqrt(ldx*ldx + ldz*ldz);
                double targetDist = 30 * (1.0 - phase) + 2 * phase;
                // The 0.1 floor keeps the division by dist away from zero when an entity stands on
                // the player's column.
                if (dist > targetDist && dist > 0.1) {
                    stand.method_18800(ldx/dist*0.3*phase, 0, ldz/dist*0.3*phase);
                }
                // Yaw is the horizontal bearing from atan2 minus 90 degrees. A player directly
                // along +z gives atan2 = 90 and yaw 0. Pitch is the negated elevation angle toward
                // the player.
                stand.method_36456((float) Math.toDegrees(Math.atan2(ldz, ldx)) - 90);
                stand.method_36457((float) -Math.toDegrees(Math.atan2(ldy, dist)));
            }
        }
        // Runs once at tick 400, the same tick phase reaches 1.
        if (sequelTicks >= 400 && !finaleTriggered) { finaleTriggered = true; triggerFinale(alphaLevel, p); }
    }

    /**
     * Creates three entities of type field_6112 within 15 blocks horizontally of the player at the
     * player's height, skipping any that method_5883 returns as null. It then sends the closing
     * Russian lines and clears sequelActive, so tickSequel is not called again.
     */
    private static void triggerFinale(class_3218 alphaLevel, class_3222 p) {
        p.method_7353(class_2561.method_43470("§4[СБОЙ СИСТЕМЫ]"), false);
        for (int i = 0; i < 3; i++) { class_1297 lightning = class_1299.field_6112.method_5883(alphaLevel);
            if (lightning != null) { double lx = p.method_23317() + (RANDOM.nextDouble() - 0.5) * 30; double lz = p.method_23321() + (RANDOM.nextDouble() - 0.5) * 30;
                lightning.method_5814(lx, p.method_23318(), lz); alphaLevel.method_8649(lightning); } }
        p.method_7353(class_2561.method_43470("§7ты думал, что убежал."), false);
        p.method_7353(class_2561.method_43470("§7но §k§fоно§r§7 всегда с тобой."), false);
        p.method_7353(class_2561.method_43470("§8..."), false);
        p.method_7353(class_2561.method_43470("§f§oты просыпаешься в своей постели."), false);
        p.method_7353(class_2561.method_43470("§7прошла всего одна ночь."), false);
        p.method_7353(class_2561.method_43470("§7но что-то не так."), false);
        p.method_7353(class_2561.method_43470("§7в углу комнаты — §f§oтень§r§7."), false);
        p.method_7353(class_2561.method_43470("§8она не исчезает."), false);
        sequelActive = false;
    }

    /**
     * Adds seven sine and cosine terms to a base of 5 and an offset of 6, then clamps the result
     * between 3 and radius/2. It reads no world state, so trees and ponds can recompute the ground
     * height at any column. At x = z = 0 only the two cosine terms count (6 + 4), giving h = 15,
     * then 21 after the offset, which stays under the clamp of 30 for radius 60.
     */
    private static int getAlphaHeight(int x, int z, int radius) {
        double h = 5.0; double dx = x, dz = z;
        h += Math.sin(dx * 0.03 + dz * 0.01) * 8.0; h += Math.cos(dz * 0.03 - dx * 0.02) * 6.0;
        h += Math.sin((dx + dz) * 0.02) * 4.0; h += Math.cos(dx * 0.05) * 3.0 * Math.sin(dz * 0.04);
        h += Math.sin(dx * 0.01 + dz * 0.05) * 5.0; h += Math.cos(dx * 0.015 - dz * 0.025) * 4.0;
        h += Math.sin(dx * 0.07 + dz * 0.03) * 2.0;
        return Math.max(3, Math.min(radius / 2, (int) Math.round(h + 6)));
    }

    /**
     * Covers a square of (2·radius+1)² columns in absolute coordinates. Within the outer tenth of
     * the radius, heights fall linearly to 0 at the rim. For radius 60, a column at distance 57
     * keeps half its height, since 1 - 3/6 = 0.5. Beyond the radius the factor turns negative, the
     * height becomes negative, and no blocks are written there.
     */
    private static void generateAlphaTerrain(class_3218 level, class_2338 center, int radius) {
        // Рельеф, сужающийся к краю круга
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                int bx = center.method_10263() + x; int bz = center.method_10260() + z;
                int height = getAlphaHeight(bx, bz, radius);
                double dist = Math.sqrt(x*x + z*z);
                if (dist > radius * 0.9) height = (int)(height * (1.0 - (dist - radius*0.9) / (radius*0.1)));
                for (int y = 0; y <= height; y++) {
                    class_2338 p = new class_2338(bx, y, bz);
                    class_2248 block;
                    // y == height is tested first, so a tapered column of height 0 gets a
                    // top-layer block at y 0 instead of the y 0 block. In each layer the later
                    // random check wins when both pass.
                    if (y == height) {
                        block = class_2246.field_10219;
                        if (RANDOM.nextFloat() < 0.08f) block = class_2246.field_10255;
                        if (RANDOM.nextFloat() < 0.03f) block = class_2246.field_10445;
                    } else if (y > height - 4) { block = class_2246.field_10566;
                        if (RANDOM.nextFloat() < 0.05f) block = class_2246.field_10255;
                    } else if (y == 0) { block = class_2246.field_9987;
                    } else { block = class_2246.field_10340;
                        if (RANDOM.nextFloat() < 0.02f) block = class_2246.field_10418;
                        if (RANDOM.nextFloat() < 0.01f) block = class_2246.field_10212;
                    }
                    level.method_8652(p, block.method_9564(), 3);
                }
            }
        }
        // Деревья с листвой
        for (int i = 0; i < 15; i++) {
            int tx = RANDOM.nextInt(radius*2) - radius + center.method_10263();
            int tz = RANDOM.nextInt(radius*2) - radius + center.method_10260();
            int th = getAlphaHeight(tx, tz, radius);
            int treeH = 5 + RANDOM.nextInt(4);
            for (int y = 1; y <= treeH; y++) level.method_8652(new class_2338(tx, th+y, tz), class_2246.field_10431.method_9564(), 3);
            for (int dx = -3; dx <= 3; dx++) for (int dz = -3; dz <= 3; dz++) for (int dy = treeH; dy <= treeH+2; dy++) {
                double ld = Math.sqrt(dx*dx + dz*dz + (dy-treeH-1)*(dy-treeH-1));
                if (ld < 3.5 && RANDOM.nextFloat() < 0.65f) { class_2338 lp = new class_2338(tx+dx, th+dy, tz+dz);
                    if (level.method_8320(lp).method_26215()) level.method_8652(lp, class_2246.field_10503.method_9564(), 3); }
            }
        }
        // Four 5×5 pools sunk two below the untapered height, each with a layer of another block
        // beneath it.
        for (int i = 0; i < 4; i++) {
            int wx = RANDOM.nextInt(radius*2) - radius + center.method_10263();
            int wz = RANDOM.nextInt(radius*2) - radius + center.method_10260();
            int wh = getAlphaHeight(wx, wz, radius) - 2;
            class_2338 wp = new class_2338(wx, wh, wz);
            for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) {
                level.method_8652(wp.method_10069(dx, 0, dz), class_2246.field_10382.method_9564(), 3);
                level.method_8652(wp.method_10069(dx, -1, dz), class_2246.field_10255.method_9564(), 3);
            }
        }
    }

    /**
     * Builds a 9×9 shell four layers high on the current surface. Layer 0 is the floor, layer 3 is
     * a roof with a different rim block, and layers 1–2 hold walls with a 15% random swap and a
     * doorway 3 wide and 2 high on the +x side. Every interior cell is overwritten, which clears
     * any terrain inside. Two chests are then placed: the first gets two item stacks, and the
     * second gets the lore book.
     */
    private static void generateSpawnBuilding(class_3218 level, class_2338 center) {
        int th = findSurface(level, center.method_10263(), center.method_10260());
        class_2338 buildPos = new class_2338(center.method_10263(), th, center.method_10260());
        for (int y = 0; y < 4; y++) for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) {
            boolean wall = (x == -4 || x == 4 || z == -4 || z == 4);
            boolean door = (x == 4 && z >= -1 && z <= 1 && y >= 1 && y <= 2);
            if (y == 0) { level.method_8652(buildPos.method_10069(x,y,z), class_2246.field_10445.method_9564(), 3);
            } else if (y == 3) { if (!wall) level.method_8652(buildPos.method_10069(x,y,z), class_2246.field_10445.method_9564(), 3); else level.method_8652(buildPos.method_10069(x,y,z), class_2246.field_10625.method_9564(), 3);
            } else if (wall && !door) { level.method_8652(buildPos.method_10069(x,y,z), class_2246.field_10445.method_9564(), 3); if (RANDOM.nextFloat() < 0.15f) level.method_8652(buildPos.method_10069(x,y,z), class_2246.field_9989.method_9564(), 3);
            } else level.method_8652(buildPos.method_10069(x,y,z), class_2246.field_10124.method_9564(), 3);
        }
        level.method_8652(buildPos.method_10069(0, 1, 0), class_2246.field_9980.method_9564(), 3);
        level.method_8652(buildPos.method_10069(0, 1, 1), class_2246.field_10181.method_9564(), 3);
        level.method_8652(buildPos.method_10069(-1, 1, 0), class_2246.field_10034.method_9564(), 3);
        // The block entity is read only after the chest block has been written on the line before.
        // If a different type comes back, the chest is left empty.
        class_2586 be = level.method_8321(buildPos.method_10069(-1, 1, 0));
        if (be instanceof class_2595 chest) { chest.method_5447(0, new class_1799(class_1802.field_8229, 8)); chest.method_5447(1, new class_1799(class_1802.field_8176, 5)); }
        level.method_8652(buildPos.method_10069(1, 1, 0), class_2246.field_10034.method_9564(), 3);
        placeLoreBook(level, buildPos.method_10069(1, 1, 0));
    }

    /**
     * A 7×7 room five layers high with a doorway 3 wide and 2 high at +x. The top layer covers
     * only the rim, so the middle stays open. Two blocks are stacked at the centre.
     */
    private static void generateEffectDungeon(class_3218 level, class_2338 center) {
        int th = findSurface(level, center.method_10263(), center.method_10260()); class_2338 d = new class_2338(center.method_10263(), th, center.method_10260());
        for (int x=-3;x<=3;x++) for (int z=-3;z<=3;z++) for (int y=0;y<=4;y++) { boolean w=(x==-3||x==3||z==-3||z==3); boolean e=(x==3&&z>=-1&&z<=1&&y>=1&&y<=2);
            if(y==0) level.method_8652(d.method_10069(x,y,z),class_2246.field_10056.method_9564(),3);
            else if(y==4){if(w)level.method_8652(d.method_10069(x,y,z),class_2246.field_10131.method_9564(),3);}
            else if(w&&!e) level.method_8652(d.method_10069(x,y,z),class_2246.field_10065.method_9564(),3);
            else level.method_8652(d.method_10069(x,y,z),class_2246.field_10124.method_9564(),3);
        }
        level.method_8652(d.method_10069(0,1,0),class_2246.field_10002.method_9564(),3);
        level.method_8652(d.method_10069(0,2,0),class_2246.field_10174.method_9564(),3);
    }

    /**
     * Same 7×7 layout as the effect room with different materials, plus two blocks placed side by
     * side at the centre.
     */
    private static void generateSwapDungeon(class_3218 level, class_2338 center) {
        int th = findSurface(level, center.method_10263(), center.method_10260()); class_2338 d = new class_2338(center.method_10263(), th, center.method_10260());
        for (int x=-3;x<=3;x++) for (int z=-3;z<=3;z++) for (int y=0;y<=4;y++) { boolean w=(x==-3||x==3||z==-3||z==3); boolean e=(x==3&&z>=-1&&z<=1&&y>=1&&y<=2);
            if(y==0) level.method_8652(d.method_10069(x,y,z),class_2246.field_23873.method_9564(),3);
            else if(y==4){if(w)level.method_8652(d.method_10069(x,y,z),class_2246.field_23862.method_9564(),3);}
            else if(w&&!e) level.method_8652(d.method_10069(x,y,z),class_2246.field_23869.method_9564(),3);
            else level.method_8652(d.method_10069(x,y,z),class_2246.field_10124.method_9564(),3);
        }
        level.method_8652(d.method_10069(0,1,0),class_2246.field_10200.method_9564(),3);
        level.method_8652(d.method_10069(0,1,1),class_2246.field_10312.method_9564(),3);
    }

    /**
     * A 9×9 room four layers high with no roof. Afterward, the centre 5×5 of the floor is removed,
     * and a 3×3 column two deep plus one block three below the floor are filled with one block
     * type. A single block is also placed in the doorway at (4,1,0).
     */
    private static void generateVoidDungeon(class_3218 level, class_2338 center) {
        int th = findSurface(level, center.method_10263(), center.method_10260()); class_2338 d = new class_2338(center.method_10263(), th, center.method_10260());
        for (int x=-4;x<=4;x++) for (int z=-4;z<=4;z++) for (int y=0;y<=3;y++) { boolean w=(x==-4||x==4||z==-4||z==4); boolean e=(x==4&&z>=-1&&z<=1&&y>=1&&y<=2);
            if(y==0) level.method_8652(d.method_10069(x,y,z),class_2246.field_10360.method_9564(),3);
            else if(w&&!e) level.method_8652(d.method_10069(x,y,z),class_2246.field_10340.method_9564(),3);
            else level.method_8652(d.method_10069(x,y,z),class_2246.field_10124.method_9564(),3);
        }
        for (int x=-2;x<=2;x++) for (int z=-2;z<=2;z++) level.method_8652(d.method_10069(x,0,z),class_2246.field_10124.method_9564(),3);
        level.method_8652(d.method_10069(0,-3,0),class_2246.field_10382.method_9564(),3);
        for (int x=-1;x<=1;x++) for (int z=-1;z<=1;z++) for (int y=-2;y<=-1;y++) level.method_8652(d.method_10069(x,y,z),class_2246.field_10382.method_9564(),3);
        level.method_8652(d.method_10069(4,1,0),class_2246.field_10392.method_9564(),3);
    }

    /**
     * A 7×7 room four layers high with walls and floor of one block and no roof. A named chest
     * holding two items sits in the middle.
     */
    private static void generateWitherDungeon(class_3218 level, class_2338 center) {
        int th = findSurface(level, center.method_10263(), center.method_10260()); class_2338 d = new class_2338(center.method_10263(), th, center.method_10260());
        for (int x=-3;x<=3;x++) for (int z=-3;z<=3;z++) for (int y=0;y<=3;y++) { boolean w=(x==-3||x==3||z==-3||z==3); boolean e=(x==3&&z>=-1&&z<=1&&y>=1&&y<=2);
            if(y==0) level.method_8652(d.method_10069(x,y,z),class_2246.field_10266.method_9564(),3);
            else if(w&&!e) level.method_8652(d.method_10069(x,y,z),class_2246.field_10266.method_9564(),3);
            else level.method_8652(d.method_10069(x,y,z),class_2246.field_10124.method_9564(),3);
        }
        level.method_8652(d.method_10069(0,1,0),class_2246.field_10034.method_9564(),3);
        fillChest(level, d.method_10069(0,1,0), "§cпроклятый сундук", class_1802.field_8463, class_1802.field_8103);
    }

    /**
     * A 7×7 room four layers high with no roof. Three identical blocks run along z through the
     * centre, flanked by two blocks on the x sides.
     */
    private static void generateMirrorDungeon(class_3218 level, class_2338 center) {
        int th = findSurface(level, center.method_10263(), center.method_10260()); class_2338 d = new class_2338(center.method_10263(), th, center.method_10260());
        for (int x=-3;x<=3;x++) for (int z=-3;z<=3;z++) for (int y=0;y<=3;y++) { boolean w=(x==-3||x==3||z==-3||z==3); boolean e=(x==3&&z>=-1&&z<=1&&y>=1&&y<=2);
            if(y==0) level.method_8652(d.method_10069(x,y,z),class_2246.field_10153.method_9564(),3);
            else if(w&&!e) level.method_8652(d.method_10069(x,y,z),class_2246.field_10437.method_9564(),3);
            else level.method_8652(d.method_10069(x,y,z),class_2246.field_10124.method_9564(),3);
        }
        level.method_8652(d.method_10069(0,1,0),class_2246.field_10033.method_9564(),3);
        level.method_8652(d.method_10069(0,1,1),class_2246.field_10033.method_9564(),3);
        level.method_8652(d.method_10069(0,1,-1),class_2246.field_10033.method_9564(),3);
        level.method_8652(d.method_10069(1,1,0),class_2246.field_10174.method_9564(),3);
        level.method_8652(d.method_10069(-1,1,0),class_2246.field_10174.method_9564(),3);
    }

    /**
     * A 5×5 room three layers high with a single-block opening at (2,1,0). Two blocks are stacked
     * at the centre.
     */
    private static void generateWeatherDungeon(class_3218 level, class_2338 center) {
        int th = findSurface(level, center.method_10263(), center.method_10260()); class_2338 d = new class_2338(center.method_10263(), th, center.method_10260());
        for (int x=-2;x<=2;x++) for (int z=-2;z<=2;z++) for (int y=0;y<=2;y++) { boolean w=(x==-2||x==2||z==-2||z==2); boolean e=(x==2&&z==0&&y==1);
            if(y==0) level.method_8652(d.method_10069(x,y,z),class_2246.field_10441.method_9564(),3);
            else if(w&&!e) level.method_8652(d.method_10069(x,y,z),class_2246.field_10441.method_9564(),3);
            else level.method_8652(d.method_10069(x,y,z),class_2246.field_10124.method_9564(),3);
        }
        level.method_8652(d.method_10069(0,1,0),class_2246.field_10205.method_9564(),3);
        level.method_8652(d.method_10069(0,2,0),class_2246.field_10524.method_9564(),3);
    }

    private static void generateTrappedChestDungeon(class_3218 level, class_2338 center) {
        int th = findSurface(level, center.method_10263(), center.method_10260()); class_2338 d = new class_2338(center.method_10263(), th, center.method_10260());
        // z>=0&&z<=0 reduces to z == 0, so the opening is one block wide and two high. Wall blocks
        // have a 20% chance of being replaced.
        for (int x=-2;x<=2;x++) for (int z=-2;z<=2;z++) for (int y=0;y<=3;y++) { boolean w=(x==-2||x==2||z==-2||z==2); boolean e=(x==2&&z>=0&&z<=0&&y>=1&&y<=2);
            if(y==0) level.method_8652(d.method_10069(x,y,z),class_2246.field_10161.method_9564(),3);
            else if(w&&!e){level.method_8652(d.method_10069(x,y,z),class_2246.field_10161.method_9564(),3); if(RANDOM.nextFloat()<0.2f) level.method_8652(d.method_10069(x,y,z),class_2246.field_10343.method_9564(),3);}
            else level.method_8652(d.method_10069(x,y,z),class_2246.field_10124.method_9564(),3);
        }
        level.method_8652(d.method_10069(0,1,0),class_2246.field_10380.method_9564(),3);
        level.method_8652(d.method_10069(0,1,1),class_2246.field_10158.method_9564(),3);
        level.method_8652(d.method_10069(0,1,-1),class_2246.field_10375.method_9564(),3);
    }

    /**
     * Unlike the other rooms, this one extends from the centre position in +x and +z, forming a
     * 12×12 area four layers high. Inside, only cells where neither x nor z is a multiple of 3 are
     * cleared, and the rest are wall. The roof fills the same grid lines and the edges, leaving
     * air above the open cells. The entrance is at x 0, z 5–6.
     */
    private static void generateMazeDungeon(class_3218 level, class_2338 center) {
        int th = findSurface(level, center.method_10263(), center.method_10260()); int mw = 12, mh = 3, md = 12;
        for (int x=0;x<mw;x++) for (int z=0;z<md;z++) for (int y=0;y<=mh;y++) {
            class_2338 p = new class_2338(center.method_10263()+x, th+y, center.method_10260()+z);
            boolean w=(x==0||x==mw-1||z==0||z==md-1); boolean e=(x==0&&z>=5&&z<=6&&y>=1&&y<=2);
            if(y==0) level.method_8652(p,class_2246.field_10056.method_9564(),3);
            else if(y==mh){if(w||x%3==0||z%3==0)level.method_8652(p,class_2246.field_10131.method_9564(),3);else level.method_8652(p,class_2246.field_10124.method_9564(),3);}
            else if(w&&!e) level.method_8652(p,class_2246.field_10056.method_9564(),3);
            else if(x%3!=0&&z%3!=0) level.method_8652(p,class_2246.field_10124.method_9564(),3);
            else level.method_8652(p,class_2246.field_10056.method_9564(),3);
        }
        // mw/2 = 6 is a multiple of 3, so the chest replaces a wall block on the grid at relative
        // (6,1,6).
        class_2338 mCenter = new class_2338(center.method_10263()+mw/2, th+1, center.method_10260()+md/2);
        fillChest(level, mCenter, "§6сокровище лабиринта", class_1802.field_8477, class_1802.field_8367, class_1802.field_8287);
    }

    /**
     * Places a chest, then names it and puts one of each given item into slots 0 upward, with at
     * most 27 items. If the block entity is not of the expected type, the placed chest is left
     * unnamed and empty.
     */
    private static void fillChest(class_3218 level, class_2338 pos, String name, class_1792... items) {
        level.method_8652(pos, class_2246.field_10034.method_9564(), 3);
        class_2586 be = level.method_8321(pos);
        if (be instanceof class_2595 chest) { chest.method_17488(class_2561.method_43470(name)); for(int i=0;i<items.length&&i<27;i++) chest.method_5447(i,new class_1799(items[i])); }
    }

    /**
     * Works only when a chest block entity already exists at the position. It names the chest and
     * places a written book in slot 0, replacing whatever that slot held, with title and author
     * strings set on the book's tag.
     */
    private static void placeLoreBook(class_3218 level, class_2338 chestPos) {
        class_2586 be = level.method_8321(chestPos);
        if (be instanceof class_2595 chest) {
            chest.method_17488(class_2561.method_43470("§f???"));
            class_1799 book = new class_1799(class_1802.field_8360);
            class_2487 tag = book.method_7948(); tag.method_10582("title", "прощание"); tag.method_10582("author", "???");
            class_2499 pagesList = new class_2499();
            // Each page is a JSON text component stored as a string tag, with line breaks written
            // as escaped \n sequences inside the JSON.
            pagesList.add(class_2519.method_23256("{\"text\":\"ты нашел меня.\\n\\nя ждал тебя\\nс самого начала.\\n\\n...\\n\\nэтот мир - не настоящий.\\n\\nон никогда не\\nотпускает.\"}"));
            pagesList.add(class_2519.method_23256("{\"text\":\"ты - часть\\nцикла.\\n\\nты уже был здесь.\\n\\n§k§f...\\n\\nты вернешься.\\n\\n...\\n\\nты всегда\\nвозвращаешься.\"}"));
            tag.method_10566("pages", pagesList); chest.method_5447(0, book);
        }
    }
}
