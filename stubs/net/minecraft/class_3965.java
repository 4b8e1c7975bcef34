// Stand-in for Minecraft 1.20.1 (intermediary names): BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {
}
