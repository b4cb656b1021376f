// Stand-in for NeoForge.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;

public final class LevelTickEvent {

    private LevelTickEvent() {}

    public record Post(Level getLevel) {}
}
