// Stand-in for Minecraft 1.20.1 (intermediary names): Zombie, with its ambient, death and hurt sounds.
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<?> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public class_3414 method_5994() {
        return class_3414.method_47908(new class_2960("entity.zombie.ambient"));
    }

    @Override
    public class_3414 method_6002() {
        return class_3414.method_47908(new class_2960("entity.zombie.death"));
    }

    @Override
    public class_3414 method_6011(class_1282 source) {
        return class_3414.method_47908(new class_2960("entity.zombie.hurt"));
    }
}
