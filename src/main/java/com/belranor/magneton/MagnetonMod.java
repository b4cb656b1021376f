/*
 * Mod entry point whose constructor forces MagnetonGameRules to load, registering both rules, then
 * subscribes a MagnetonEvents instance to the NeoForge event bus.
 */
package com.belranor.magneton;

import net.minecraft.world.level.GameRules;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(MagnetonMod.MODID)
public class MagnetonMod {

    public static final String MODID = "magneton";

    public MagnetonMod() {
        // Ensure rules are registered early
        @SuppressWarnings("unused")
        GameRules.Key<GameRules.IntegerValue> ignored = MagnetonGameRules.MAGNET_RADIUS;

        NeoForge.EVENT_BUS.register(new MagnetonEvents());
    }
}
