/*
 * Keeps each player's opt-out in a "magneton" compound inside the player's persistent NBT data.
 * Players start enabled: isEnabled returns false only when that compound stores disabled as true.
 * toggle reads the current state and writes its inverse.
 */
package com.belranor.magneton;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;

public final class MagnetonState {

    private static final String ROOT_KEY = "magneton";
    private static final String DISABLED_KEY = "disabled";

    private MagnetonState() {}

    public static boolean isEnabled(ServerPlayer player) {
        // A null player counts as disabled.
        if (player == null) return false;

        CompoundTag persisted = player.getPersistentData();
        if (!persisted.contains(ROOT_KEY, Tag.TAG_COMPOUND)) return true;

        CompoundTag root = persisted.getCompound(ROOT_KEY);
        return !root.getBoolean(DISABLED_KEY);
    }

    public static void setEnabled(ServerPlayer player, boolean enabled) {
        if (player == null) return;

        CompoundTag persisted = player.getPersistentData();
        // getCompound yields a new empty tag when the key is absent, so the put below is what
        // attaches it to the player's data.
        CompoundTag root = persisted.getCompound(ROOT_KEY);
        root.putBoolean(DISABLED_KEY, !enabled);
        persisted.put(ROOT_KEY, root);
    }

    public static boolean toggle(ServerPlayer player) {
        boolean next = !isEnabled(player);
        setEnabled(player, next);
        return next;
    }
}
