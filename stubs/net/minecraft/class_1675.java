// Stand-in for Minecraft 1.20.1 (intermediary names): ProjectileUtil, its entity ray test.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    // The nearest entity other than the shooter, touching the box and passing the filter, whose box (inflated by 0.3)
    // the segment from-to enters; null if none.
    public static class_3966 method_18077(class_1937 level, class_1297 shooter, class_243 from, class_243 to, class_238 box, Predicate<class_1297> filter) {
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] dir = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        class_1297 hit = null;
        double nearest = 1;
        for (class_1297 e : level.entities) {
            class_238 b = e.method_5829();
            if (e == shooter || !filter.test(e) || b.field_1320 <= box.field_1323 || b.field_1323 >= box.field_1320
                || b.field_1325 <= box.field_1322 || b.field_1322 >= box.field_1325 || b.field_1324 <= box.field_1321 || b.field_1321 >= box.field_1324) {
                continue;
            }
            b = b.method_1014(0.3);
            double[] min = {b.field_1323, b.field_1322, b.field_1321};
            double[] max = {b.field_1320, b.field_1325, b.field_1324};
            double enter = -Double.MAX_VALUE;
            double exit = Double.MAX_VALUE;
            for (int axis = 0; axis < 3; axis++) {
                if (Math.abs(dir[axis]) < 1e-7) {
                    if (start[axis] < min[axis] || start[axis] > max[axis]) {
                        exit = -Double.MAX_VALUE;
                    }
                    continue;
                }
                double t1 = (min[axis] - start[axis]) / dir[axis];
                double t2 = (max[axis] - start[axis]) / dir[axis];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
            }
            // as the game's clip: only a ray that enters the box from outside, before it ends, hits it
            if (enter > 0 && enter <= exit && enter < nearest) {
                hit = e;
                nearest = enter;
            }
        }
        return hit != null ? new class_3966(hit) : null;
    }
}
