// Stand-in for Minecraft 1.20.1 (intermediary names): ResourceKey, interned as in the game so that == compares.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_5321<T> {
    private static final Map<String, class_5321<?>> VALUES = new ConcurrentHashMap<>();
    private final class_2960 registryName;
    private final class_2960 location;

    private class_5321(class_2960 registryName, class_2960 location) {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> create(class_2960 registryName, class_2960 location) {
        return (class_5321<T>) VALUES.computeIfAbsent(registryName + "/" + location, k -> new class_5321<>(registryName, location));
    }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 location) {
        return create(registry.location, location);
    }

    public static <T> class_5321<class_2378<T>> method_29180(class_2960 registryName) {
        return create(new class_2960("root"), registryName);
    }

    public class_2960 method_29177() {
        return location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
