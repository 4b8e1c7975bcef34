// Stand-in for Minecraft 1.20.1 (intermediary names): Entity, keeping position, velocity, rotation, name, tags and fire.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    protected class_1937 level;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private class_243 deltaMovement = new class_243(0, 0, 0);
    public boolean field_6037;
    private float yRot;
    private float xRot;
    private class_2561 customName;
    private boolean customNameVisible;
    private final Set<String> tags = new HashSet<>();
    private boolean noGravity;
    private boolean invisible;
    private int remainingFireTicks;
    private class_5529 removalReason;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return level;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Empty, unlike the game's tick: fire ticks never count down here.
     */
    public void method_5773() {
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23320() {
        return y + method_5751();
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yRot, float xRot) {
        method_5814(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public class_243 method_18798() {
        return deltaMovement;
    }

    public void method_18800(double x, double y, double z) {
        this.deltaMovement = new class_243(x, y, z);
    }

    public float method_36454() {
        return yRot;
    }

    public float method_36455() {
        return xRot;
    }

    public void method_36456(float yRot) {
        this.yRot = yRot;
    }

    public void method_36457(float xRot) {
        this.xRot = xRot;
    }

    public class_4048 method_18377(class_4050 pose) {
        return type != null ? type.dimensions : new class_4048(0.6f, 1.8f);
    }

    public float method_18378(class_4050 pose, class_4048 dimensions) {
        return dimensions.field_18068 * 0.85f;
    }

    public float method_5751() {
        return method_18378(class_4050.field_18076, method_18377(class_4050.field_18076));
    }

    public float method_17682() {
        return method_18377(class_4050.field_18076).field_18068;
    }

    public class_2561 method_5797() {
        return customName;
    }

    public boolean method_16914() {
        return customName != null;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    public Set<String> method_5752() {
        return tags;
    }

    public boolean method_5780(String tag) {
        return tags.add(tag);
    }

    public boolean method_5738(String tag) {
        return tags.remove(tag);
    }

    public boolean method_5740() {
        return noGravity;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean method_5767() {
        return invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public void method_5639(int seconds) {
        // No fire protection reduction here, unlike the game.
        this.remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int method_20802() {
        return remainingFireTicks;
    }

    public boolean method_5805() {
        return removalReason == null;
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public void method_5650(class_5529 reason) {
        this.removalReason = reason;
        level.removeEntity(this);
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5799() {
        // Only a water block at the feet counts; the game tracks fluid over the whole box.
        return level.method_8320(method_24515()).method_27852(class_2246.field_10382);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        level.method_43128(null, x, y, z, sound, class_3419.field_15251, volume, pitch);
    }

    public class_8109 method_48923() {
        return new class_8109();
    }

    public class_243 method_33571() {
        return new class_243(x, method_23320(), z);
    }

    /**
     * partialTicks is ignored; the game blends with the last tick's rotation.
     */
    public class_243 method_5828(float partialTicks) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new class_243(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public class_238 method_5829() {
        class_4048 size = method_18377(class_4050.field_18076);
        return new class_238(x - size.field_18067 / 2, y, z - size.field_18067 / 2, x + size.field_18067 / 2, y + size.field_18068, z + size.field_18067 / 2);
    }

    public enum class_5529 {
        field_26998,
        field_26999
    }
}
