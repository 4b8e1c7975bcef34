// Stand-in for Fabric Loader: Knot, the class loader that passes the game and the mods through Mixin,
// adds the mixin configs that fabric.mod.json lists and calls the main and then the client entrypoints.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class KnotClassLoader extends ClassLoader {
    private static final List<String> OWN = List.of("net.minecraft.", "com.mojang.", "net.fabricmc.fabric.", "com.renneza.");
    private static final Object ENTRYPOINTS = new Object();
    private static KnotClassLoader instance;
    private static List<JsonObject> mods;
    private static IMixinTransformer transformer;
    private static boolean entering;
    private static volatile boolean started;

    static {
        registerAsParallelCapable();
    }

    public KnotClassLoader(ClassLoader parent) {
        super("knot", parent);
        instance = this;
    }

    static KnotClassLoader instance() {
        return instance;
    }

    /** Child-first for the game, the Fabric API and the mod; everything else is the parent's. */
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Fabric's Knot picks child-first classes by the code source holding them, not by package
        // prefix.
        if (OWN.stream().noneMatch(name::startsWith)) {
            return getParent().loadClass(name);
        }
        Class<?> c;
        synchronized (getClassLoadingLock(name)) {
            c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = mixin().transformClassBytes(name, name, readClass(name));
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                c = defineClass(name, bytes, 0, bytes.length);
            }
        }
        if (resolve) {
            resolveClass(c);
        }
        // Fabric Loader calls entrypoints from the game's own startup; here the first class handed
        // out triggers them.
        callEntrypoints();
        return c;
    }

    /** The class file as it is on the class path, or null. */
    byte[] readClass(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** Starts Mixin on the first class that is transformed: starting it during VM init would fail. */
    private static synchronized IMixinTransformer mixin() {
        if (transformer != null) {
            return transformer;
        }
        mods = readMods();
        MixinBootstrap.init();
        for (JsonObject mod : mods) {
            for (JsonElement config : array(mod, "mixins")) {
                if (config.isJsonPrimitive()) {
                    Mixins.addConfiguration(config.getAsString());
                } else if (!"server".equals(string(config.getAsJsonObject(), "environment"))) {
                    Mixins.addConfiguration(string(config.getAsJsonObject(), "config"));
                }
            }
        }
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin could not be started", e);
        }
        transformer = MixinServiceKnot.createTransformer();
        return transformer;
    }

    /** Calls the main and then the client entrypoints of every mod, once, before any class is handed out. */
    private static void callEntrypoints() {
        if (started) {
            return;
        }
        synchronized (ENTRYPOINTS) {
            if (entering) {
                return;
            }
            entering = true;
            try {
                for (JsonObject mod : mods) {
                    for (JsonElement entrypoint : array(mod.getAsJsonObject("entrypoints"), "main")) {
                        ((ModInitializer) create(entrypoint.getAsString())).onInitialize();
                    }
                }
                for (JsonObject mod : mods) {
                    for (JsonElement entrypoint : array(mod.getAsJsonObject("entrypoints"), "client")) {
                        ((ClientModInitializer) create(entrypoint.getAsString())).onInitializeClient();
                    }
                }
            } finally {
                started = true;
            }
        }
    }

    private static Object create(String name) {
        try {
            return Class.forName(name, true, instance).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Entrypoint " + name + " could not be created", e);
        }
    }

    private static List<JsonObject> readMods() {
        List<JsonObject> found = new ArrayList<>();
        try {
            // Every fabric.mod.json on the parent class path is taken as a mod, with no validation
            // or dependency resolution, unlike Fabric Loader.
            for (URL url : Collections.list(instance.getParent().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    found.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("fabric.mod.json could not be read", e);
        }
        return found;
    }

    private static Iterable<JsonElement> array(JsonObject object, String key) {
        return object != null && object.has(key) ? object.getAsJsonArray(key) : List.of();
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }
}
