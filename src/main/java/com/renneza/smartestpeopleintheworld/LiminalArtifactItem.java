/*
 * Provides the item that starts the move into the liminal dimension run by LiminalTeleportHandler.
 * method_7854 builds the default stack with a "§f???" name, the smartestpeople_liminal flag that
 * the handler scans inventories for, and HideFlags 63. The tooltip adds two fixed lines before the
 * base ones. Using the item on the server applies three class_1293 effects and calls
 * forceTeleport, which shortens the countdown. createRandomBrokenItem separately builds ordinary
 * items tagged the same way, each with one of fifteen names and a random smartestpeople_damage
 * value.
 */
package com.renneza.smartestpeopleintheworld;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class LiminalArtifactItem extends class_1792 {
    private static final Random RANDOM = new Random();

    public LiminalArtifactItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7854() {
        class_1799 stack = new class_1799(this);
        stack.method_7977(class_2561.method_43470("§f???"));
        // hasLiminalTag reads this boolean, so holding this stack in the main inventory or the
        // offhand makes the handler's tick start counting down.
        stack.method_7948().method_10556("smartestpeople_liminal", true);

        class_2487 tag = stack.method_7948();
        // 63 sets the six lowest bits of the HideFlags int.
        tag.method_10569("HideFlags", 63);

        return stack;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§8???"));
        tooltip.add(class_2561.method_43470("§7это не должно существовать"));
        super.method_7851(stack, world, tooltip, context);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236) {
            player.method_6092(new class_1293(class_1294.field_5916, 600, 2));
            player.method_6092(new class_1293(class_1294.field_5919, 100, 1));

            player.method_6092(new class_1293(class_1294.field_38092, 200, 0));

            // forceTeleport sets the timer to 100 and overrides any longer countdown. The handler
            // only keeps decrementing it while a tagged stack is still carried, so dropping the
            // item in that window cancels the teleport.
            LiminalTeleportHandler.forceTeleport((class_3222) player);
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    public static class_1799 createRandomBrokenItem() {
        class_1792 item;
        // nextInt(8) yields 0 to 7 and each value has a case, so the default branch is never
        // reached.
        switch (RANDOM.nextInt(8)) {
            case 0: item = class_1802.field_8557; break;
            case 1: item = class_1802.field_8251; break;
            case 2: item = class_1802.field_8448; break;
            case 3: item = class_1802.field_8204; break;
            case 4: item = class_1802.field_8674; break;
            case 5: item = class_1802.field_8449; break;
            case 6: item = class_1802.field_8598; break;
            case 7: item = class_1802.field_8288; break;
            default: item = class_1802.field_8162;
        }

        class_1799 stack = new class_1799(item);
        // tagItem sets the same flag hasLiminalTag checks, so these stacks also start the
        // countdown; the name set next then replaces the "§f???" name that tagItem gave.
        LiminalTeleportHandler.tagItem(stack);
        stack.method_7977(getRandomBrokenName());
        // The stored value is drawn from 0 to 999.
        stack.method_7948().method_10569("smartestpeople_damage", RANDOM.nextInt(1000));
        return stack;
    }

    private static class_2561 getRandomBrokenName() {
        String[] names = {
            "§fсломанные часы",
            "§7ржавый компас",
            "§8пустая карта",
            "§fстранный ключ",
            "§7сломанный тотем",
            "§8гниющий глаз",
            "§fчёрная книга",
            "§7испорченный свиток",
            "§8треснувший кристалл",
            "§fмертвый маяк",
            "§7битый диск",
            "§8разбитые очки",
            "§fсломанный меч",
            "§7пустой флакон",
            "§8сломанные часы (не спешат)"
        };
        // The index runs from 0 to names.length - 1, so each of the fifteen names is equally
        // likely.
        return class_2561.method_43470(names[RANDOM.nextInt(names.length)]);
    }
}
