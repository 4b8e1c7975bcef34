/*
 * Mod entry point that builds its blocks, items, music-disc sounds and creative tab as static
 * constants when the class loads, then enters them into the game registries under the mod
 * namespace in onInitialize. It also adds world-generation features, selected by id, to overworld
 * and nether biomes. It hooks server events as well. Overworld load prepares ModState and can
 * rebuild the liminal world. Each server tick drives DoomHandler, FakePlayerHandler,
 * LiminalTeleportHandler and a ghast fireball barrage in the nether. Hitting a stand with a
 * specific name starts the FakePlayerHandler sequence, and disconnects are removed from liminal
 * tracking.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1269;
import net.minecraft.class_1531;
import net.minecraft.class_1571;
import net.minecraft.class_1657;
import net.minecraft.class_1674;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1813;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3620;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartestPeopleInTheWorld implements ModInitializer {

    /**
     * Namespace used by id() for every registry key, and also the logger name, so changing it
     * renames every registered block, item, sound, tab and feature id.
     */
    public static final String MOD_ID = "smartestpeopleintheworld";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // ===== Blocks =====
    public static final class_2248 SHKHUYNYA_ORE = new class_2248(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16023)
            .strength(3.0f, 3.0f)
            .method_9626(class_2498.field_11544)
            .method_9631(state -> 7)
    );

    /**
     * Each block field is constructed once when the class loads but is only entered into the block
     * registry in onInitialize. The settings chain sets strength and sound group, and where the
     * lambda is present it returns the same constant for every block state.
     */
    public static final class_2248 NETHER_RANDOM_ORE = new RandomDropBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16002)
            .strength(3.0f, 3.0f)
            .method_9626(class_2498.field_22148)
            .method_9631(state -> 7)
    );

    public static final class_2248 YEBAT_ETOCHE = new YebatEtocheBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16014)
            .strength(2.0f, 2.0f)
            .method_9626(class_2498.field_11544)
            .method_9631(state -> 15)
    );

    public static final class_2248 DA_BLOCK = new DaBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16002)
            .strength(1.0f, 1.0f)
            .method_9626(class_2498.field_11544)
    );

    public static final class_2248 LAUNCH_BLOCK = new LaunchBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16002)
            .strength(1.0f)
            .method_9626(class_2498.field_11533)
    );

    public static final class_2248 CHAOS_BLOCK = new ChaosBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16014)
            .strength(1.0f)
            .method_9626(class_2498.field_11544)
    );

    public static final class_2248 SCREAM_BLOCK = new ScreamBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16010)
            .strength(1.0f)
            .method_9626(class_2498.field_11544)
    );

    public static final class_2248 HEAL_BLOCK = new HealBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_15999)
            .strength(1.0f)
            .method_9626(class_2498.field_11533)
    );

    public static final class_2248 FIRE_BLOCK = new FireBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16002)
            .strength(1.0f)
            .method_9626(class_2498.field_11544)
            .method_9631(state -> 12)
    );

    public static final class_2248 SPIN_BLOCK = new SpinBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16019)
            .strength(1.0f)
            .method_9626(class_2498.field_11533)
    );

    public static final class_2248 REVERSE_BLOCK = new ReverseBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16014)
            .strength(1.0f)
            .method_9626(class_2498.field_11544)
    );

    public static final class_2248 LIGHTNING_BLOCK = new LightningBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16010)
            .strength(1.0f)
            .method_9626(class_2498.field_11533)
            .method_9631(state -> 15)
    );

    public static final class_2248 BOUNCE_BLOCK = new BounceBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16026)
            .strength(1.0f)
            .method_9626(class_2498.field_11545)
    );

    public static final class_2248 CONFUSION_BLOCK = new ConfusionBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_15998)
            .strength(1.0f)
            .method_9626(class_2498.field_11544)
    );

    /**
     * Unlike most of the blocks above, the log and leaves use the base block class with no
     * subclass behaviour. The leaves are the only block that also call method_22488 in their
     * settings.
     */
    public static final class_2248 NDA_LOG = new class_2248(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_15996)
            .strength(2.0f)
            .method_9626(class_2498.field_11547)
    );

    public static final class_2248 NDA_LEAVES = new class_2248(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_15999)
            .strength(0.5f)
            .method_9626(class_2498.field_11535)
            .method_22488()
    );

    public static final class_2248 DOOM_BLOCK = new DoomBlock(
        FabricBlockSettings.create()
            .mapColor(class_3620.field_16002)
            .strength(1.0f)
            .method_9626(class_2498.field_11544)
    );

    /**
     * Plain item with default settings, also used as the creative tab icon through the supplier at
     * 251.
     */
    public static final class_1792 SHKHUYNYA_SHARD = new class_1792(new FabricItemSettings());

    /**
     * The sound event is created from a mod-namespaced id at class load. The same object is
     * registered at 349 and handed to the disc at 187, so the disc and the registry entry share
     * one instance.
     */
    public static final class_3414 MUSIC_DISC_11D_SOUND =
        class_3414.method_47908(id("music_disc_11d"));

    public static final class_3414 MUSIC_DISC_EXIT_SOUND =
        class_3414.method_47908(id("music_disc_exit_the_premises"));

    /**
     * The integer arguments are passed unchanged to the disc constructor. The settings cap the
     * stack at one and pass 0 to method_7895, while TNT_SWORD passes 200.
     */
    public static final class_1792 MUSIC_DISC_11D = new class_1813(
        15,
        MUSIC_DISC_11D_SOUND,
        new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903).method_7895(0),
        120
    );

    public static final class_1792 MUSIC_DISC_EXIT_THE_PREMISES = new class_1813(
        14,
        MUSIC_DISC_EXIT_SOUND,
        new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8903).method_7895(0),
        212
    );

    // ===== Items =====
    public static final class_1792 CHAOS_WAND = new ChaosWand(
        new class_1792.class_1793().method_7889(1)
    );

    public static final class_1792 LAUNCH_POTION = new LaunchPotion(
        new class_1792.class_1793().method_7889(16)
    );

    public static final class_1792 SCREAM_ORB = new ScreamOrb(
        new class_1792.class_1793().method_7889(16)
    );

    public static final class_1792 TNT_SWORD = new TntSword(
        new class_1792.class_1793().method_7889(1).method_7895(200)
    );

    public static final class_1792 HEALING_COOKIE = new HealingCookie(
        new class_1792.class_1793().method_7889(32)
    );

    public static final class_1792 BANANA_PEEL = new BananaPeel(
        new class_1792.class_1793().method_7889(32)
    );

    public static final class_1792 MAGIC_WAND = new MagicWand(
        new class_1792.class_1793().method_7889(1)
    );

    public static final class_1792 NUKE_STAFF = new NukeStaff(
        new class_1792.class_1793().method_7889(1)
    );

    public static final class_1792 SPEED_BOOTS = new SpeedBoots(
        new class_1792.class_1793().method_7889(16)
    );

    public static final class_1792 DRAGON_SANDWICH = new DragonSandwich(
        new class_1792.class_1793().method_7889(16)
    );

    // ===== Liminal dimension items =====
    public static final class_1792 LIMINAL_ARTIFACT = new LiminalArtifactItem(
        new class_1792.class_1793()
            .method_7889(1)
            .method_7894(class_1814.field_8904)
    );

    /**
     * The tab is built at class load, but the entries lambda only runs when the tab's contents are
     * requested, which happens after onInitialize has filled the registries it reads from.
     */
    public static final class_1761 TAB = class_1761.method_47307(class_1761.class_7915.field_41049, 5)
        .method_47321(class_2561.method_43471("itemGroup.smartestpeopleintheworld"))
        .method_47320(() -> new class_1799(SHKHUYNYA_SHARD))
        .method_47317((params, output) -> {
            // Block items are fetched by id from the item registry because onInitialize creates
            // them inline and keeps no field for them. Each id here must match one registered at
            // 311 to 346, or the tab would not show that block.
            output.method_45421(class_7923.field_41178.method_10223(id("shkhuynya_ore")));
            output.method_45421(class_7923.field_41178.method_10223(id("nether_random_ore")));
            output.method_45421(class_7923.field_41178.method_10223(id("yebat_etoche")));
            output.method_45421(class_7923.field_41178.method_10223(id("da_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("launch_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("chaos_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("scream_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("heal_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("fire_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("spin_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("reverse_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("lightning_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("bounce_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("confusion_block")));
            output.method_45421(class_7923.field_41178.method_10223(id("nda_log")));
            output.method_45421(class_7923.field_41178.method_10223(id("nda_leaves")));
            output.method_45421(class_7923.field_41178.method_10223(id("doom_block")));
            // Plain items are added by their fields directly, so these lines do not depend on
            // registry lookups.
            output.method_45421(SHKHUYNYA_SHARD);
            output.method_45421(MUSIC_DISC_11D);
            output.method_45421(MUSIC_DISC_EXIT_THE_PREMISES);
            output.method_45421(CHAOS_WAND);
            output.method_45421(LAUNCH_POTION);
            output.method_45421(SCREAM_ORB);
            output.method_45421(TNT_SWORD);
            output.method_45421(HEALING_COOKIE);
            output.method_45421(BANANA_PEEL);
            output.method_45421(MAGIC_WAND);
            output.method_45421(NUKE_STAFF);
            output.method_45421(SPEED_BOOTS);
            output.method_45421(DRAGON_SANDWICH);
            // Unlike every other entry, the artifact is added as a stack built from the item
            // rather than as the item itself.
            output.method_45420(LIMINAL_ARTIFACT.method_7854());
        })
        .method_47324();

    /**
     * Builds a namespaced identifier for a path, for example id("da_block") gives
     * smartestpeopleintheworld:da_block. The path is not checked here.
     */
    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }

    /**
     * Runs once at mod load. Registration must come first because the tab lambda and the event
     * handlers below look entries up by id.
     */
    @Override
    public void onInitialize() {
        // Block ids are reused for their block items at 311 to 346. That is allowed because blocks
        // and items live in separate registries.
        class_2378.method_10230(class_7923.field_41175, id("shkhuynya_ore"), SHKHUYNYA_ORE);
        class_2378.method_10230(class_7923.field_41175, id("nether_random_ore"), NETHER_RANDOM_ORE);
        class_2378.method_10230(class_7923.field_41175, id("yebat_etoche"), YEBAT_ETOCHE);
        class_2378.method_10230(class_7923.field_41175, id("da_block"), DA_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("launch_block"), LAUNCH_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("chaos_block"), CHAOS_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("scream_block"), SCREAM_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("heal_block"), HEAL_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("fire_block"), FIRE_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("spin_block"), SPIN_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("reverse_block"), REVERSE_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("lightning_block"), LIGHTNING_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("bounce_block"), BOUNCE_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("confusion_block"), CONFUSION_BLOCK);
        class_2378.method_10230(class_7923.field_41175, id("nda_log"), NDA_LOG);
        class_2378.method_10230(class_7923.field_41175, id("nda_leaves"), NDA_LEAVES);
        class_2378.method_10230(class_7923.field_41175, id("doom_block"), DOOM_BLOCK);

        // Each block item wraps its block field with default settings, so a block placed from the
        // tab comes from these instances.
        class_2378.method_10230(class_7923.field_41178, id("shkhuynya_ore"),
            new class_1747(SHKHUYNYA_ORE, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("shkhuynya_shard"), SHKHUYNYA_SHARD);

        class_2378.method_10230(class_7923.field_41178, id("nether_random_ore"),
            new class_1747(NETHER_RANDOM_ORE, new FabricItemSettings()));

        class_2378.method_10230(class_7923.field_41178, id("yebat_etoche"),
            new class_1747(YEBAT_ETOCHE, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("da_block"),
            new class_1747(DA_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("launch_block"),
            new class_1747(LAUNCH_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("chaos_block"),
            new class_1747(CHAOS_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("scream_block"),
            new class_1747(SCREAM_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("heal_block"),
            new class_1747(HEAL_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("fire_block"),
            new class_1747(FIRE_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("spin_block"),
            new class_1747(SPIN_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("reverse_block"),
            new class_1747(REVERSE_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("lightning_block"),
            new class_1747(LIGHTNING_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("bounce_block"),
            new class_1747(BOUNCE_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("confusion_block"),
            new class_1747(CONFUSION_BLOCK, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("nda_log"),
            new class_1747(NDA_LOG, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("nda_leaves"),
            new class_1747(NDA_LEAVES, new FabricItemSettings()));
        class_2378.method_10230(class_7923.field_41178, id("doom_block"),
            new class_1747(DOOM_BLOCK, new FabricItemSettings()));

        // Sounds are registered under the same ids as their disc items, again in a separate
        // registry.
        class_2378.method_10230(class_7923.field_41172, id("music_disc_11d"), MUSIC_DISC_11D_SOUND);
        class_2378.method_10230(class_7923.field_41172, id("music_disc_exit_the_premises"), MUSIC_DISC_EXIT_SOUND);

        class_2378.method_10230(class_7923.field_41178, id("music_disc_11d"), MUSIC_DISC_11D);
        class_2378.method_10230(class_7923.field_41178, id("music_disc_exit_the_premises"),
            MUSIC_DISC_EXIT_THE_PREMISES);

        class_2378.method_10230(class_7923.field_41178, id("chaos_wand"), CHAOS_WAND);
        class_2378.method_10230(class_7923.field_41178, id("launch_potion"), LAUNCH_POTION);
        class_2378.method_10230(class_7923.field_41178, id("scream_orb"), SCREAM_ORB);
        class_2378.method_10230(class_7923.field_41178, id("tnt_sword"), TNT_SWORD);
        class_2378.method_10230(class_7923.field_41178, id("healing_cookie"), HEALING_COOKIE);
        class_2378.method_10230(class_7923.field_41178, id("banana_peel"), BANANA_PEEL);
        class_2378.method_10230(class_7923.field_41178, id("magic_wand"), MAGIC_WAND);
        class_2378.method_10230(class_7923.field_41178, id("nuke_staff"), NUKE_STAFF);
        class_2378.method_10230(class_7923.field_41178, id("speed_boots"), SPEED_BOOTS);
        class_2378.method_10230(class_7923.field_41178, id("dragon_sandwich"), DRAGON_SANDWICH);
        class_2378.method_10230(class_7923.field_41178, id("liminal_artifact"), LIMINAL_ARTIFACT);

        // The tab field already exists from class load; this line only makes it visible under
        // id("tab").
        class_2378.method_10230(class_7923.field_44687, id("tab"), TAB);

        // Each call adds a feature named by key to every biome the selector matches. The key is
        // resolved by id, so it must match a feature defined under the mod namespace. The second
        // argument picks the generation step, and several calls share the same one.
        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13176,
            class_5321.method_29179(
                class_7924.field_41245,
                id("ore_shkhuynya")
            )
        );

        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13173,
            class_5321.method_29179(
                class_7924.field_41245,
                id("yebat_etoche_spawn")
            )
        );

        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13173,
            class_5321.method_29179(
                class_7924.field_41245,
                id("monster_room")
            )
        );

        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13178,
            class_5321.method_29179(
                class_7924.field_41245,
                id("floating_tree")
            )
        );

        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13172,
            class_5321.method_29179(
                class_7924.field_41245,
                id("sky_dungeon")
            )
        );

        // The only feature added to nether biomes; every other call in this method targets the
        // overworld.
        BiomeModifications.addFeature(
            BiomeSelectors.foundInTheNether(),
            class_2893.class_2895.field_13178,
            class_5321.method_29179(
                class_7924.field_41245,
                id("nda_tree")
            )
        );

        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13173,
            class_5321.method_29179(
                class_7924.field_41245,
                id("doom_block_spawn")
            )
        );

        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13173,
            class_5321.method_29179(
                class_7924.field_41245,
                id("random_mod_block")
            )
        );

        BiomeModifications.addFeature(
            BiomeSelectors.foundInOverworld(),
            class_2893.class_2895.field_13178,
            class_5321.method_29179(
                class_7924.field_41245,
                id("leafless_tree")
            )
        );

        // Overworld load: init mod state, generate the liminal world once doom has been triggered
        ServerWorldEvents.LOAD.register((server, world) -> {
            // Only the overworld's load runs this setup, so loading the nether or the liminal
            // world does not reset mod state.
            if (world.method_27983() == class_1937.field_25179) {
                // The server is handed to ModState before onWorldLoad so that code running during
                // the load can already reach it.
                ModState.setServer(server);
                ModState.onWorldLoad(world);
                // The liminal world is rebuilt only if doom was already triggered when the
                // overworld loads, which covers restarting a server after the doom sequence.
                if (ModState.isDoomTriggered()) {
                    LiminalWorldGen.generate(world);
                }
            }
        });

        // Doom countdown tick
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The countdown advances only while DoomHandler reports it running, so tick() is not
            // called between sequences.
            if (DoomHandler.isRunning()) {
                DoomHandler.tick();
            }
        });

        // Tick stand + Alpha, liminal teleport manager and liminal world
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // FakePlayerHandler ticks unconditionally, while the two liminal ticks each need their
            // world to be present on the server.
            FakePlayerHandler.tick();
            // The world lookup can return null. The checks skip a handler for a tick instead of
            // passing it a missing world.
            class_3218 ow = server.method_3847(class_1937.field_25179);
            if (ow != null) LiminalTeleportHandler.tick(ow);
            class_3218 lw = server.method_3847(LiminalTeleportHandler.LIMINAL_WORLD_KEY);
            if (lw != null) LiminalTeleportHandler.tickLiminal(lw);
        });

        // Attacking the stand named "???" triggers the Alpha sequence
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Client-side attacks return at once, so the sequence is started only on the server,
            // and the cast at 488 is reached only there.
            if (world.field_9236) return class_1269.field_5811;
            // No stand trigger inside the Alpha world
            if (world.method_27983() == FakePlayerHandler.ALPHA_WORLD_KEY) {
                return class_1269.field_5811;
            }
            // Only armor stands are examined; attacks on any other entity fall through to the
            // final return.
            if (entity instanceof class_1531 stand) {
                // Both the custom-name check and an exact match of the display text, including its
                // leading formatting code, are needed. A stand with the same text but a different
                // colour code does not trigger.
                if (stand.method_16914() &&
                    "§7???".equals(stand.method_5797().getString())) {
                    // The cast to the server player type relies on the client-side early return
                    // above.
                    FakePlayerHandler.triggerSequence((class_3222) player);
                }
            }
            // Every path returns the same result, so the trigger only adds a side effect and never
            // changes how the attack callback answers.
            return class_1269.field_5811;
        });

        // Drop disconnected players from liminal tracking
        ServerPlayConnectionEvents.DISCONNECT
            .register((handler, server) -> {
                // The handler's player can be null, and removal is skipped in that case.
                class_3222 p = handler.method_32311();
                if (p != null) LiminalTeleportHandler.removePlayer(p);
            });

        // Nether ghasts near the origin fire three fireballs at the nearest player every 10 ticks
        Map<UUID, Integer> ghastTimers = new HashMap<>();
        // The timer map is created once in onInitialize and captured by this lambda, so it
        // persists across ticks and is touched only from the server tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 w : server.method_3738()) {
                // Only the world with this key is processed, so ghasts in other dimensions are
                // never timed or fired from here.
                if (w.method_27983() != class_1937.field_25180) continue;
                // The box spans x and z from -128 to 128 and y from 0 to 256, so only ghasts near
                // the origin are collected.
                List<class_1571> ghasts = w.method_18467(
                    class_1571.class,
                    new class_238(-128, 0, -128, 128, 256, 128)
                );
                // Timers are kept only for ghasts found this tick. A ghast that dies or leaves the
                // box loses its count and starts again from zero if it returns.
                ghastTimers.keySet().retainAll(ghasts.stream().map(class_1571::method_5667).toList());
                for (class_1571 ghast : ghasts) {
                    UUID id = ghast.method_5667();
                    // A new ghast starts from 0, so it stores 1 through 9 on its first nine ticks
                    // and fires on the tenth. That gives a volley every 10 ticks for as long as it
                    // stays in the box.
                    int timer = ghastTimers.getOrDefault(id, 0) + 1;
                    // The timer is reset to 0 when it reaches 10 even if no player is in range, so
                    // a ghast with no target still waits a full 10 ticks before trying again.
                    if (timer >= 10) {
                        ghastTimers.put(id, 0);
                        // The target is the nearest player within 64 blocks of the ghast. With
                        // none, this volley is skipped.
                        class_1657 target = w.method_18460(ghast, 64);
                        if (target != null) {
                            // Three separate fireballs are aimed, each at its own randomly offset
                            // point around the target.
                            for (int i = 0; i < 3; i++) {
                                // The random value lies in [0, 1), so x and z shift by up to 3
                                // blocks either way, and y shifts by up to 1.5 around half the
                                // target's height. For example, a roll of 0.9 gives (0.9 - 0.5) *
                                // 6 = 2.4 blocks.
                                double tx = target.method_23317() + (w.field_9229.method_43058() - 0.5) * 6;
                                double ty = target.method_23318() + target.method_17682() * 0.5 + (w.field_9229.method_43058() - 0.5) * 3;
                                double tz = target.method_23321() + (w.field_9229.method_43058() - 0.5) * 6;
                                double dx = tx - ghast.method_23317();
                                double dy = ty - ghast.method_23320();
                                double dz = tz - ghast.method_23321();
                                // Normalizing by len gives a unit direction that is then scaled by
                                // speed. For example, dx 3, dy 0, dz 4 gives len 5 and a velocity
                                // of (0.48, 0, 0.64).
                                double len = Math.sqrt(dx*dx + dy*dy + dz*dz);
                                // A zero length would divide by zero, so a point that coincides
                                // exactly with the ghast's start position produces no fireball.
                                if (len > 0) {
                                    double speed = 0.8;
                                    class_1674 fb = new class_1674(
                                        w, ghast, dx/len*speed, dy/len*speed, dz/len*speed, 1);
                                    // Each fireball is moved to the ghast, 0.5 below the Y that dy
                                    // was measured from, before it is added to the world.
                                    fb.method_5814(ghast.method_23317(), ghast.method_23320() - 0.5, ghast.method_23321());
                                    w.method_8649(fb);
                                }
                            }
                        }
                    } else {
                        // Below the threshold, only the incremented count is stored; firing and
                        // resetting happen in the branch above.
                        ghastTimers.put(id, timer);
                    }
                }
            }
        });

        // Logged only after every registration and event hook above has completed without an
        // exception.
        LOGGER.info("Smartest People In The World loaded!");
    }
}
