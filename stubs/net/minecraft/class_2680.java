// Stand-in for Minecraft 1.20.1 (intermediary names): BlockState, here one per block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;
    private final boolean solid;
    private final boolean air;

    class_2680(class_2248 block, boolean solid, boolean air) {
        this.block = block;
        this.solid = solid;
        this.air = air;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        return air;
    }

    public boolean method_51367() {
        return solid;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }
}
