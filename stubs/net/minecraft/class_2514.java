// Stand-in for Minecraft 1.20.1 (intermediary names): NumericTag; here also the int (3) and long (4) tags.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2514 implements class_2520 {
    private final byte type;
    private final Number value;

    public class_2514(byte type, Number value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public byte method_10711() {
        return type;
    }

    public Number method_10702() {
        return value;
    }

    @Override
    public void method_10713(DataOutput output) throws IOException {
        switch (type) {
            case 1 -> output.writeByte(value.byteValue());
            case 3 -> output.writeInt(value.intValue());
            // Any type other than 1 or 3 is written as a long, unlike the game's typed numeric
            // tags.
            default -> output.writeLong(value.longValue());
        }
    }
}
