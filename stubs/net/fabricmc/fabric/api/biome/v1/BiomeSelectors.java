// Stand-in for Fabric API: biome selectors, here tests on the dimension a biome generates in.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

public final class BiomeSelectors {
    public static Predicate<class_5321<class_1937>> foundInOverworld() {
        return dimension -> dimension == class_1937.field_25179;
    }

    public static Predicate<class_5321<class_1937>> foundInTheNether() {
        return dimension -> dimension == class_1937.field_25180;
    }
}
