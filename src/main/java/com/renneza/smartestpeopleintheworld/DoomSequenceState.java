/*
 * Static flags, volatile so that every thread reads the latest write; DoomHandler sets ACTIVE,
 * SHOW_ERRORS and PLAYER_FROZEN.
 */
package com.renneza.smartestpeopleintheworld;

public class DoomSequenceState {
    public static volatile boolean ACTIVE = false;
    public static volatile boolean ENDERMEN_CLOSE = false;
    public static volatile boolean SHOW_ERRORS = false;
    public static volatile boolean PLAYER_FROZEN = false;
}
