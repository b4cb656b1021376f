// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;

/**
 * Unlike Minecraft's, items here never merge or despawn.
 */
public class ItemEntity extends Entity {

    private int pickupDelay;

    public ItemEntity(double x, double y, double z, int pickupDelay) {
        super(x, y, z);
        this.pickupDelay = pickupDelay;
    }

    public boolean hasPickUpDelay() {
        return pickupDelay > 0;
    }

    @Override
    public void tick() {
        super.tick();
        if (pickupDelay > 0) pickupDelay--;
    }
}
