// Stand-in for Minecraft 1.20.1 (intermediary names): Player, with its inventory.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 level) {
        super(null, level);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_6007() {
        super.method_6007();
    }

    @Override
    public void method_6091(class_243 input) {
        super.method_6091(input);
    }

    @Override
    public float method_18378(class_4050 pose, class_4048 dimensions) {
        return 1.62f;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /**
     * Unlike the game, sets no throw motion or pickup delay.
     */
    public class_1542 method_7328(class_1799 stack, boolean throwRandomly) {
        class_1542 item = new class_1542(level, method_23317(), method_23320() - 0.3, method_23321(), stack);
        level.method_8649(item);
        return item;
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    public boolean method_7325() {
        return false;
    }
}
