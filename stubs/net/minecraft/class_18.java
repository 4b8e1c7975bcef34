// Stand-in for Minecraft 1.20.1 (intermediary names): SavedData, data kept with a level and saved when dirty.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 tag);

    public void method_80() {
        dirty = true;
    }

    public boolean method_79() {
        return dirty;
    }

    void saved() {
        dirty = false;
    }
}
