// Stand-in for Minecraft 1.20.1 (intermediary names): StringTag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) {
        this.value = value;
    }

    public static class_2519 method_23256(String value) {
        return new class_2519(value);
    }

    @Override
    public byte method_10711() {
        return 8;
    }

    @Override
    public void method_10713(DataOutput output) throws IOException {
        output.writeUTF(value);
    }

    @Override
    public String toString() {
        // Gives the bare text, while the game's string tag prints it quoted.
        return value;
    }
}
