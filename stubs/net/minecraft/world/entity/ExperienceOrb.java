// Stand-in for Minecraft.
package net.minecraft.world.entity;

/**
 * Unlike Minecraft's, orbs here never drift toward nearby players by themselves.
 */
public class ExperienceOrb extends Entity {

    public ExperienceOrb(double x, double y, double z) {
        super(x, y, z);
    }
}
