/*
 * Declares two player-category game rules, registered when this class is first loaded: an on/off
 * switch that defaults to true and an attraction radius that defaults to 10 blocks.
 */
package com.belranor.magneton;

import net.minecraft.world.level.GameRules;

public final class MagnetonGameRules {

    private MagnetonGameRules() {}

    public static final GameRules.Key<GameRules.BooleanValue> MAGNET_ENABLED =
        GameRules.register("magnetonEnabled", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));

    public static final GameRules.Key<GameRules.IntegerValue> MAGNET_RADIUS =
        GameRules.register("magnetonRadius", GameRules.Category.PLAYER, GameRules.IntegerValue.create(10));
}
