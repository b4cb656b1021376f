// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {

    public boolean hurtMarked;
    private Vec3 position;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    // Nothing here kills or removes an entity.
    public boolean isAlive() {
        return true;
    }

    public double distanceToSqr(Entity other) {
        double distance = other.position.subtract(position).length();
        return distance * distance;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    // No gravity or friction here.
    public void tick() {
        // Nothing blocks movement either; Minecraft moves entities with move(), which stops them
        // at solid blocks.
        position = position.add(deltaMovement);
    }
}
