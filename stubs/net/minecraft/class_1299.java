// Stand-in for Minecraft 1.20.1 (intermediary names): EntityType, creating entities of its kind.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1548> field_6046 = new class_1299<>("creeper", class_1548::new, 0.6f, 1.7f);
    public static final class_1299<class_1642> field_6051 = new class_1299<>("zombie", class_1642::new, 0.6f, 1.95f);
    public static final class_1299<class_1639> field_6076 = new class_1299<>("wither_skeleton", class_1639::new, 0.7f, 2.4f);
    /**
     * Spider, enderman, pillager, vindicator and witch build plain class_1588 here, not their own
     * classes.
     */
    public static final class_1299<class_1588> field_6079 = new class_1299<>("spider", class_1588::new, 1.4f, 0.9f);
    public static final class_1299<class_1588> field_6091 = new class_1299<>("enderman", class_1588::new, 0.6f, 2.9f);
    public static final class_1299<class_1588> field_6105 = new class_1299<>("pillager", class_1588::new, 0.6f, 1.95f);
    public static final class_1299<class_1297> field_6112 = new class_1299<>("lightning_bolt", class_1297::new, 0.0f, 0.0f);
    public static final class_1299<class_1588> field_6117 = new class_1299<>("vindicator", class_1588::new, 0.6f, 1.95f);
    public static final class_1299<class_1613> field_6137 = new class_1299<>("skeleton", class_1613::new, 0.6f, 1.99f);
    public static final class_1299<class_1588> field_6145 = new class_1299<>("witch", class_1588::new, 0.6f, 1.95f);
    // Spawned by the game's own natural spawning, which the stand-in leaves to its caller.
    public static final class_1299<class_1571> field_6107 = new class_1299<>("ghast", class_1571::new, 4.0f, 4.0f);
    public static final class_1299<class_1429> field_6085 = new class_1299<>("cow", class_1429::new, 0.9f, 1.4f);

    private final String name;
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    final class_4048 dimensions;

    private class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height) {
        this.name = name;
        this.factory = factory;
        this.dimensions = new class_4048(width, height);
    }

    public T method_5883(class_1937 level) {
        return factory.apply(this, level);
    }

    @Override
    public String toString() {
        return "entity.minecraft." + name;
    }
}
