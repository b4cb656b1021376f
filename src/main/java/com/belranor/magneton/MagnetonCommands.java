/*
 * Registers the /magneton command tree. toggle and status accept only sources backed by a player
 * and read or flip that player's flag in MagnetonState. global on/off and radius need permission
 * level 2 and write the game rules of the source's level, which MagnetonAttractor reads on each
 * tick. Each command reports its outcome both as chat feedback and as an integer result.
 */
package com.belranor.magneton;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class MagnetonCommands {

    private MagnetonCommands() {}

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.literal("magneton")
                .then(
                    Commands.literal("toggle")
                        .requires(src -> src.getEntity() instanceof ServerPlayer)
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().getPlayerOrException();
                            boolean enabled = MagnetonState.toggle(p);
                            // Passing true also broadcasts the change to other operators and the
                            // server log.
                            ctx.getSource().sendSuccess(() -> Component.literal("Magneton: " + (enabled ? "ON" : "OFF")), true);
                            // The result encodes the new state: 1 when switched on, 0 when
                            // switched off.
                            return enabled ? 1 : 0;
                        })
                )
                .then(
                    Commands.literal("status")
                        .requires(src -> src.getEntity() instanceof ServerPlayer)
                        .executes(ctx -> {
                            ServerPlayer p = ctx.getSource().getPlayerOrException();
                            boolean enabled = MagnetonState.isEnabled(p);
                            boolean globalEnabled = ctx.getSource().getLevel().getGameRules().getBoolean(MagnetonGameRules.MAGNET_ENABLED);
                            // Uses the same rule value the attractor reads, so the reported radius
                            // is the one in effect.
                            int radius = getRadius(ctx.getSource());
                            // Feedback is not broadcast here because status changes nothing.
                            ctx.getSource().sendSuccess(() -> Component.literal(
                                "Magneton: " + (enabled ? "ON" : "OFF")
                                    + " | global=" + (globalEnabled ? "ON" : "OFF")
                                    + " | radius=" + radius
                            ), false);
                            return 1;
                        })
                )
                .then(
                    Commands.literal("global")
                        .requires(src -> src.hasPermission(2))
                        .then(
                            Commands.literal("on")
                                .executes(ctx -> {
                                    ServerLevel level = ctx.getSource().getLevel();
                                    // Writing through the rule with the server lets the change run
                                    // through the game's normal rule-change handling, the same
                                    // path as /gamerule.
                                    level.getGameRules().getRule(MagnetonGameRules.MAGNET_ENABLED)
                                        .set(true, level.getServer());
                                    ctx.getSource().sendSuccess(() -> Component.literal("Magneton global: ON"), true);
                                    return 1;
                                })
                        )
                        .then(
                            Commands.literal("off")
                                .executes(ctx -> {
                                    ServerLevel level = ctx.getSource().getLevel();
                                    level.getGameRules().getRule(MagnetonGameRules.MAGNET_ENABLED)
                                        .set(false, level.getServer());
                                    ctx.getSource().sendSuccess(() -> Component.literal("Magneton global: OFF"), true);
                                    return 1;
                                })
                        )
                )
                .then(
                    Commands.literal("radius")
                        .requires(src -> src.hasPermission(2))
                        .then(
                            Commands.argument("blocks", IntegerArgumentType.integer(0, 64))
                                .executes(ctx -> {
                                    int r = IntegerArgumentType.getInteger(ctx, "blocks");
                                    ServerLevel level = ctx.getSource().getLevel();
                                    level.getGameRules().getRule(MagnetonGameRules.MAGNET_RADIUS)
                                        .set(r, level.getServer());
                                    ctx.getSource().sendSuccess(() -> Component.literal("Magneton radius set to " + r), true);
                                    // The result is the new radius, so setting 0 yields a result
                                    // of 0.
                                    return r;
                                })
                        )
                )
        );
    }

    /**
     * Returns the live radius rule of the source's level, or 10 for a null source, matching the
     * rule's default.
     */
    public static int getRadius(CommandSourceStack source) {
        if (source == null) return 10;
        return source.getLevel().getGameRules().getInt(MagnetonGameRules.MAGNET_RADIUS);
    }
}
