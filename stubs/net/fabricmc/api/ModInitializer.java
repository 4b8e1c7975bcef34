// Stand-in for Fabric Loader API: the main entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
