// Stand-in for Minecraft 1.20.1 (intermediary names): ClientboundPlayerInfoUpdatePacket, its actions and entries
// under the names that FakePlayerHandler reflects on.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

public class class_2703 implements class_2596 {
    private EnumSet<class_5893> actions;
    private List<class_2705> entries;

    public class_2703(EnumSet<class_5893> actions, List<class_2705> entries) {
        this.actions = actions;
        this.entries = entries;
    }

    public List<class_2705> method_46330() {
        return entries;
    }

    public enum class_5893 {
        field_29136,
        field_29137,
        field_29138,
        field_29139
    }

    public record class_2705(UUID profileId, GameProfile profile, boolean listed, int latency, class_1934 gameMode,
                             class_2561 displayName, Object chatSession) {
    }
}
