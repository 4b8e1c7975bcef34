// Stand-in for Minecraft 1.20.1 (intermediary names): ServerLevelAccessor.
package net.minecraft;

public interface class_5425 {
}
