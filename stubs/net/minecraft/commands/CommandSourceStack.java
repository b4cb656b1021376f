// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {

    private final ServerLevel level;
    private final ServerPlayer player;
    private final Consumer<String> output;

    // A null player is the console, at permission level 4.
    public CommandSourceStack(ServerLevel level, ServerPlayer player, Consumer<String> output) {
        this.level = level;
        this.player = player;
        this.output = output;
    }

    public Entity getEntity() {
        return player;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required");
        return player;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public boolean hasPermission(int permissionLevel) {
        return (player == null ? 4 : player.getPermissionLevel()) >= permissionLevel;
    }

    // No one else is here to tell of a broadcast.
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        output.accept(message.get().getString());
    }
}
