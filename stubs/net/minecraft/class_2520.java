// Stand-in for Minecraft 1.20.1 (intermediary names): Tag, an NBT value with its type id.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
    byte method_10711();

    void method_10713(DataOutput output) throws IOException;
}
