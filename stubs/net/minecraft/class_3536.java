// Stand-in for Minecraft 1.20.1 (intermediary names): ProgressListener.
package net.minecraft;

public interface class_3536 {
}
