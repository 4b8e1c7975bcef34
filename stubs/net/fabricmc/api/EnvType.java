// Stand-in for Fabric Loader API: the side.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
