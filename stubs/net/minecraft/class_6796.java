// Stand-in for Minecraft 1.20.1 (intermediary names): PlacedFeature; placed features live in data files.
package net.minecraft;

public class class_6796 {
}
