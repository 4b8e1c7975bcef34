/*
 * Checks that every biome feature added at startup exists as data files on the classpath. The
 * placed-feature file must exist, and so must the configured feature it names, unless that one is
 * vanilla's. It also rejects a step and feature pair added twice. Finally it parses every file
 * under the source data folder as JSON.
 */
package com.renneza.smartestpeopleintheworld;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

// Issue 8: each feature that onInitialize adds to biomes ships here as data, once, on vanilla's monster room or its own.
class WorldgenDataTest {
    static JsonObject json(String path) throws Exception {
        // The resource is read through the class loader. A missing file fails with its path as the
        // message, instead of throwing later.
        var in = WorldgenDataTest.class.getClassLoader().getResourceAsStream(path);
        assertNotNull(in, path);
        // Closing the reader also closes the stream. The whole file must be a JSON object, or
        // getAsJsonObject throws.
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    void addedFeaturesShipAsPlacedAndConfiguredFeatures() throws Exception {
        for (var addition : BiomeModifications.ADDITIONS) {
            class_2960 id = addition.feature().method_29177();
            // Only the mod's own placed features may be added.
            assertEquals(SmartestPeopleInTheWorld.MOD_ID, id.method_12836(), "vanilla's placed features are in its biomes already");
            // The placed feature's "feature" string names the configured feature, for example
            // "ns:name", which is then looked up under ns's configured_feature folder.
            class_2960 feature = new class_2960(json("data/" + id.method_12836() + "/worldgen/placed_feature/" + id.method_12832() + ".json").get("feature").getAsString());
            // Configured features in the minecraft namespace ship with the game, so no file is
            // looked for.
            if (!feature.method_12836().equals("minecraft")) {
                json("data/" + feature.method_12836() + "/worldgen/configured_feature/" + feature.method_12832() + ".json");
            }
        }
        // The count of distinct step and feature pairs must equal the number of additions. One
        // pair appearing twice makes the distinct count smaller.
        assertEquals(BiomeModifications.ADDITIONS.size(), BiomeModifications.ADDITIONS.stream().map(a -> List.of(a.step(), a.feature())).distinct().count(),
            "a feature twice in one step is a feature order cycle");
        // The path is relative to the working directory, so this part needs the project root. Any
        // file there that is not JSON fails the parse.
        try (Stream<Path> files = Files.walk(Path.of("src/main/resources/data"))) {
            for (Path file : files.filter(Files::isRegularFile).toList()) {
                JsonParser.parseString(Files.readString(file));
            }
        }
    }
}
