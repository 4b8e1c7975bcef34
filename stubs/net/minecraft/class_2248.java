// Stand-in for Minecraft 1.20.1 (intermediary names): Block, with the hooks the game calls on a break, a step and a use.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 properties) {
        super(properties);
        this.defaultState = new class_2680(this, properties.solid, properties.air);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    // The game random-ticks a block only when this is true (its settings' randomTicks(), which no block here asks for).
    public boolean method_9542(class_2680 state) {
        return false;
    }

    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
    }

    /**
     * Empty here; the game awards stats and drops the block's loot.
     */
    public void method_9556(class_1937 level, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
    }

    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
    }
}
