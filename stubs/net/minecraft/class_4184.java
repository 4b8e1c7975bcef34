// Stand-in for Minecraft 1.20.1 (intermediary names): net.minecraft.client.Camera, following the entity it is set up on
package net.minecraft;

public class class_4184 {
    private class_1297 entity;

    // setup, each frame, on the entity the camera follows (here only that part of it)
    public void method_19321(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 method_19331() {
        return this.entity;
    }
}
