// Stand-in for Minecraft 1.20.1 (intermediary names): ListTag.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    @Override
    public byte method_10711() {
        return 9;
    }

    @Override
    public void method_10713(DataOutput output) throws IOException {
        // Unlike the game, this list does not refuse mixed element types; it writes them all under
        // the first element's type.
        output.writeByte(isEmpty() ? 0 : get(0).method_10711());
        output.writeInt(size());
        for (class_2520 tag : this) {
            tag.method_10713(output);
        }
    }
}
