// Stand-in for Minecraft 1.20.1 (intermediary names): CompoundTag, named NBT values keeping their types.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> tags = new LinkedHashMap<>();

    public void method_10566(String key, class_2520 tag) {
        tags.put(key, tag);
    }

    public class_2520 method_10580(String key) {
        return tags.get(key);
    }

    public void method_10569(String key, int value) {
        tags.put(key, new class_2514((byte) 3, value));
    }

    public void method_10544(String key, long value) {
        tags.put(key, new class_2514((byte) 4, value));
    }

    public void method_10556(String key, boolean value) {
        tags.put(key, class_2481.method_23234(value));
    }

    public void method_10582(String key, String value) {
        tags.put(key, class_2519.method_23256(value));
    }

    public boolean method_10573(String key, int type) {
        class_2520 tag = tags.get(key);
        return tag != null && (tag.method_10711() == type || type == 99 && tag instanceof class_2514);
    }

    private Number number(String key) {
        return tags.get(key) instanceof class_2514 n ? n.method_10702() : 0;
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    @Override
    public byte method_10711() {
        return 10;
    }

    @Override
    public void method_10713(DataOutput output) throws IOException {
        for (Map.Entry<String, class_2520> entry : tags.entrySet()) {
            output.writeByte(entry.getValue().method_10711());
            output.writeUTF(entry.getKey());
            entry.getValue().method_10713(output);
        }
        output.writeByte(0);
    }
}
