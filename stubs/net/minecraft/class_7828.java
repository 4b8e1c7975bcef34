// Stand-in for Minecraft 1.20.1 (intermediary names): ClientboundPlayerInfoRemovePacket.
package net.minecraft;

import java.util.List;
import java.util.UUID;

public record class_7828(List<UUID> profileIds) implements class_2596 {
}
