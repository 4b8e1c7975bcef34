// Stand-in for Minecraft 1.20.1 (intermediary names): DimensionDataStorage, saved data kept as data/<name>.dat.
package net.minecraft;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> cache = new HashMap<>();
    private final File dataFolder;

    public class_26(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            File file = new File(dataFolder, n + ".dat");
            if (!file.exists()) {
                return create.get();
            }
            try {
                return load.apply(class_2507.method_10633(file).method_10580("data") instanceof class_2487 data ? data : new class_2487());
            } catch (IOException e) {
                // The read error is thrown in this stub; the game logs it and creates fresh data
                // instead.
                throw new UncheckedIOException(e);
            }
        });
    }

    public void method_125() {
        dataFolder.mkdirs();
        for (Map.Entry<String, class_18> entry : cache.entrySet()) {
            if (!entry.getValue().method_79()) {
                continue;
            }
            class_2487 root = new class_2487();
            root.method_10566("data", entry.getValue().method_75(new class_2487()));
            // Written uncompressed and without a data version, unlike the game's compressed saved
            // data files.
            try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dataFolder, entry.getKey() + ".dat")))) {
                class_2507.method_10628(root, out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            entry.getValue().saved();
        }
    }
}
