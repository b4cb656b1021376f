// Stand-in for Minecraft.
package net.minecraft.world.phys;

public record HitResult(Type getType) {

    public enum Type { MISS, BLOCK }
}
