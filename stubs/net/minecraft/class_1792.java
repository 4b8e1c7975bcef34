// Stand-in for Minecraft 1.20.1 (intermediary names): Item, with its Properties (item settings).
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final class_1793 properties;

    public class_1792(class_1793 properties) {
        this.properties = properties;
    }

    public int method_7882() {
        return properties.maxStackSize;
    }

    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return new class_1271<>(class_1269.field_5811, player.method_5998(hand));
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public void method_7851(class_1799 stack, class_1937 level, List<class_2561> tooltip, class_1836 flag) {
    }

    public static class class_1793 {
        int maxStackSize = 64;
        int maxDamage;
        /**
         * Starts null in this stub, where the game's item settings default to the common rarity.
         */
        class_1814 rarity;

        /**
         * Accepts any size even after method_7895 has set a max damage; the game throws in that
         * case.
         */
        public class_1793 method_7889(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public class_1793 method_7894(class_1814 rarity) {
            this.rarity = rarity;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }
    }
}
