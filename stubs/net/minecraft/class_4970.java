// Stand-in for Minecraft 1.20.1 (intermediary names): BlockBehaviour, with its Properties (block settings).
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 properties;

    protected class_4970(class_2251 properties) {
        this.properties = properties;
    }

    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public void method_9514(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
    }

    public static class class_2251 {
        protected class_3620 mapColor;
        protected float hardness;
        protected float resistance;
        protected class_2498 soundType;
        protected ToIntFunction<class_2680> lightEmission = state -> 0;
        protected boolean canOcclude = true;
        protected boolean solid = true;
        protected boolean air;

        public class_2251 method_9626(class_2498 soundType) {
            this.soundType = soundType;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public class_2251 method_22488() {
            this.canOcclude = false;
            return this;
        }
    }
}
