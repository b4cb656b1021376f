/*
 * Drives the Magneton commands and the pull on dropped items and orbs through a simulated server.
 * Under JUnit's default lifecycle each test gets a fresh server, overworld, op player Steve at
 * 0.5, 64, 0.5 and reply list said. The run helper sends magneton commands through the dispatcher,
 * and speedAfterTick ticks once and reads an item's velocity.
 */
package com.belranor.magneton;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;

class MagnetonTest {

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer steve = level.addFreshEntity(new ServerPlayer(level, "Steve", 0.5, 64, 0.5, true));
    private final List<String> said = new ArrayList<>();

    /**
     * Runs before any test instance exists, so the mod is built before each instance's
     * MinecraftServer posts command registration from its constructor.
     */
    @BeforeAll
    static void loadMod() {
        new MagnetonMod();
    }

    /**
     * A null player makes the console the source; replies go to said and the command's int result
     * is returned.
     */
    private int run(ServerPlayer player, String command) throws CommandSyntaxException {
        return server.getDispatcher().execute("magneton " + command, new CommandSourceStack(level, player, said::add));
    }

    /**
     * A tick moves entities by their old velocity and then posts LevelTickEvent.Post, so this
     * returns the velocity set during this tick.
     */
    private double speedAfterTick(ItemEntity item) {
        server.tick();
        return item.getDeltaMovement().length();
    }

    private ItemEntity item(double x, double y, double z, int pickupDelay) {
        return level.addFreshEntity(new ItemEntity(x, y, z, pickupDelay));
    }

    @Test
    void toggleKeepsTheSwitchInPersistentData() throws Exception {
        assertEquals(0, run(steve, "toggle"));
        assertTrue(steve.getPersistentData().getCompound("magneton").getBoolean("disabled"));
        assertEquals(1, run(steve, "toggle"));
        assertEquals(List.of("Magneton: OFF", "Magneton: ON"), said);
    }

    @Test
    void statusShowsSwitchGlobalAndRadius() throws Exception {
        run(steve, "global off");
        run(steve, "radius 7");
        run(steve, "status");
        // said.get(2) is the status reply; the first two come from the global and radius commands.
        assertEquals("Magneton: ON | global=OFF | radius=7", said.get(2));
    }

    @Test
    void globalOffStopsAttraction() throws Exception {
        // 6 blocks east of Steve, within the default radius of 10.
        ItemEntity item = item(6.5, 64, 0.5, 0);
        run(steve, "global off");
        assertEquals(0, speedAfterTick(item));
        run(steve, "global on");
        assertEquals(List.of("Magneton global: OFF", "Magneton global: ON"), said);
    }

    @Test
    void radiusZeroStopsAttraction() throws Exception {
        ItemEntity item = item(6.5, 64, 0.5, 0);
        assertEquals(20, run(steve, "radius 20"));
        assertEquals(0, run(steve, "radius 0"));
        assertEquals(0, speedAfterTick(item));
        assertEquals("Magneton radius set to 0", said.get(1));
    }

    @Test
    void itemsAndOrbsArePulledUpToTheirTopSpeed() {
        ItemEntity item = item(6.5, 64, 0.5, 0);
        ExperienceOrb orb = level.addFreshEntity(new ExperienceOrb(0.5, 64, -5.5));
        // Both start 6 blocks from Steve; the next tick adds 0.15 to each speed.
        assertEquals(0.20, speedAfterTick(item), 1e-9);
        assertEquals(0.25, orb.getDeltaMovement().length(), 1e-9);
        assertEquals(0.35, speedAfterTick(item), 1e-9);
        assertEquals(0.40, orb.getDeltaMovement().length(), 1e-9);
    }

    @Test
    void mistakesChangeNothing() {
        ServerPlayer alex = level.addFreshEntity(new ServerPlayer(level, "Alex", 0, 0, 0, false));
        // The console has no player, Alex is not an op, and both 65 and ten are refused by the
        // radius argument.
        assertThrows(CommandSyntaxException.class, () -> run(null, "toggle"));
        assertThrows(CommandSyntaxException.class, () -> run(alex, "global off"));
        assertThrows(CommandSyntaxException.class, () -> run(steve, "radius 65"));
        assertThrows(CommandSyntaxException.class, () -> run(steve, "radius ten"));
        assertTrue(level.getGameRules().getBoolean(MagnetonGameRules.MAGNET_ENABLED));
        assertEquals(10, level.getGameRules().getInt(MagnetonGameRules.MAGNET_RADIUS));
    }

    @Test
    void attractionRules() throws Exception {
        // The block at z 3 stands between Steve at z 0.5 and the first staying item at z 6.5.
        level.setSolidBlock(new BlockPos(0, 64, 3));
        // Behind the block, under pickup delay, inside the scan box but beyond the radius.
        List<ItemEntity> staying = List.of(item(0.5, 64, 6.5, 0), item(-5.5, 64, 0.5, 5), item(8.5, 64, 8.5, 0));
        ItemEntity near = item(2.5, 64.75, 0.5, 0);
        level.addFreshEntity(new ServerPlayer(level, "Alex", -12.5, 64, 0.5, false));
        // This item is 9 blocks from Steve but 4 from Alex, so a negative x velocity means it
        // heads for Alex.
        ItemEntity nearerAlex = item(-8.5, 64, 0.5, 0);
        assertEquals(0.10, speedAfterTick(near), 1e-9);
        // The third item is about 11.31 blocks away (8 on both x and z), past radius 10.
        staying.forEach(item -> assertEquals(0, item.getDeltaMovement().length()));
        assertTrue(nearerAlex.getDeltaMovement().x() < 0);
        run(steve, "toggle");
        assertEquals(0.10, speedAfterTick(near), 1e-9);
    }
}
