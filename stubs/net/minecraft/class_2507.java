// Stand-in for Minecraft 1.20.1 (intermediary names): NbtIo, the uncompressed NBT format read and written for real.
package net.minecraft;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class class_2507 {
    public static void method_10628(class_2487 tag, DataOutput output) throws IOException {
        output.writeByte(10);
        output.writeUTF("");
        tag.method_10713(output);
    }

    public static class_2487 method_10633(File file) throws IOException {
        try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
            if (input.readByte() != 10) {
                throw new IOException("Root tag must be a compound tag");
            }
            input.readUTF();
            return (class_2487) read((byte) 10, input);
        }
    }

    private static class_2520 read(byte type, DataInput input) throws IOException {
        switch (type) {
            case 1: return new class_2481(input.readByte());
            case 3: return new class_2514(type, input.readInt());
            case 4: return new class_2514(type, input.readLong());
            case 8: return class_2519.method_23256(input.readUTF());
            case 9: {
                byte elementType = input.readByte();
                class_2499 list = new class_2499();
                for (int i = input.readInt(); i > 0; i--) {
                    list.add(read(elementType, input));
                }
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (byte t = input.readByte(); t != 0; t = input.readByte()) {
                    String key = input.readUTF();
                    compound.method_10566(key, read(t, input));
                }
                return compound;
            }
            // Only byte, int, long, string, list and compound ids are read in this stub; the other
            // ids the game reads, such as short, float and arrays, end here with an IOException.
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
