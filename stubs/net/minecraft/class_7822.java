// Stand-in for Minecraft 1.20.1 (intermediary names): RemoteChatSession, with its Data (the chat session data that a
// player-list entry carries), empty here.
package net.minecraft;

public class class_7822 {
    public static class class_7823 {
    }
}
