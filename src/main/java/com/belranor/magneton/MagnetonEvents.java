/*
 * Connects NeoForge events to the mod: it hands the command dispatcher to MagnetonCommands, and
 * after each level tick it runs the attractor on server levels only.
 */
package com.belranor.magneton;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public final class MagnetonEvents {

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        MagnetonCommands.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onLevelTick(LevelTickEvent.Post event) {
        // Client levels are ignored because the attractor needs server-side game rules and
        // players.
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            MagnetonAttractor.tick(serverLevel);
        }
    }
}
