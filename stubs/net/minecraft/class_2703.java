// Stand-in for Minecraft 1.20.1 (intermediary names): ClientboundPlayerInfoUpdatePacket, its actions and entries
// under their intermediary field names, as they are at run time.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

public class class_2703 implements class_2596 {
    private final EnumSet<class_5893> field_40698;
    private final List<class_2705> field_12369;

    public class_2703(EnumSet<class_5893> actions, List<class_2705> entries) {
        this.field_40698 = actions;
        this.field_12369 = entries;
    }

    public List<class_2705> method_46330() {
        return field_12369;
    }

    public enum class_5893 {
        field_29136,
        field_29137,
        field_40700,
        field_29138,
        field_29139
    }

    public record class_2705(UUID profileId, GameProfile profile, boolean listed, int latency, class_1934 gameMode,
                             class_2561 displayName, class_7822.class_7823 chatSession) {
    }
}
