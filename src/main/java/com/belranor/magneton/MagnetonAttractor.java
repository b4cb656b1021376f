/*
 * Pulls dropped items and experience orbs toward nearby players on every server level tick. tick
 * checks the global rule and collects players whose own flag is on, then queries one box covering
 * all their radii. For each live entity in that box, it picks the closest such player within the
 * radius whose eyes have a block-free ray to the entity. It then adds a capped velocity toward
 * that player. Items still under pickup delay are skipped, but orbs have no such check.
 */
package com.belranor.magneton;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class MagnetonAttractor {

    private MagnetonAttractor() {}

    public static void tick(ServerLevel level) {
        if (level == null) return;
        if (!level.getGameRules().getBoolean(MagnetonGameRules.MAGNET_ENABLED)) return;

        List<ServerPlayer> enabledPlayers = new ArrayList<>();
        for (ServerPlayer p : level.players()) {
            if (MagnetonState.isEnabled(p)) {
                enabledPlayers.add(p);
            }
        }

        if (enabledPlayers.isEmpty()) return;

        int radius = level.getGameRules().getInt(MagnetonGameRules.MAGNET_RADIUS);
        if (radius <= 0) return;
        // A single query box covers all players instead of one query per player; entities inside
        // the box but beyond every player's radius are dropped later by findNearestVisible.
        AABB scanBox = computeGlobalScan(level, enabledPlayers, radius);

        List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, scanBox, e -> e != null && e.isAlive());
        for (ItemEntity item : items) {
            if (item.hasPickUpDelay()) continue;
            ServerPlayer target = findNearestVisible(enabledPlayers, item, radius);
            if (target == null) continue;
            // Items get 0.20 acceleration per tick with a 0.35 speed cap; orbs below use slightly
            // stronger values of 0.25 and 0.40.
            applySuction(item, target, 0.20D, 0.35D);
        }

        List<ExperienceOrb> orbs = level.getEntitiesOfClass(ExperienceOrb.class, scanBox, e -> e != null && e.isAlive());
        for (ExperienceOrb orb : orbs) {
            ServerPlayer target = findNearestVisible(enabledPlayers, orb, radius);
            if (target == null) continue;
            applySuction(orb, target, 0.25D, 0.40D);
        }
    }

    /**
     * Grows a box to the union of each player's block box inflated by radius, e.g. a player in
     * block (0,64,0) with radius 10 covers x and z from -10 to 11 and y from 54 to 75.
     */
    private static AABB computeGlobalScan(ServerLevel level, List<ServerPlayer> players, int radius) {
        AABB box = null;
        for (ServerPlayer p : players) {
            AABB pBox = new AABB(p.blockPosition()).inflate(radius);
            if (box == null) {
                box = pBox;
            } else {
                box = new AABB(
                    Math.min(box.minX, pBox.minX),
                    Math.min(box.minY, pBox.minY),
                    Math.min(box.minZ, pBox.minZ),
                    Math.max(box.maxX, pBox.maxX),
                    Math.max(box.maxY, pBox.maxY),
                    Math.max(box.maxZ, pBox.maxZ)
                );
            }
        }
        // Reached only with an empty list, which tick already returns on before calling, so the
        // spawn fallback just keeps the result non-null.
        if (box == null) {
            BlockPos spawn = level.getSharedSpawnPos();
            return new AABB(spawn).inflate(radius);
        }
        return box;
    }

    private static ServerPlayer findNearestVisible(List<ServerPlayer> players, Entity entity, int radius) {
        if (players == null || players.isEmpty() || entity == null) return null;

        Vec3 from = entity.position();
        // Squared distances avoid a square root; radius 10 compares against 100.
        double maxDistSq = (double) radius * radius;

        // Distance is measured to the entity, while the sight ray runs from the entity to the
        // player's eye position; the nearest player passing all filters wins.
        return players.stream()
            .filter(p -> p != null && p.isAlive())
            .filter(p -> p.distanceToSqr(entity) <= maxDistSq)
            .filter(p -> hasLineOfSight(p.serverLevel(), p, from, p.getEyePosition()))
            .min(Comparator.comparingDouble(p -> p.distanceToSqr(entity)))
            .orElse(null);
    }

    private static boolean hasLineOfSight(ServerLevel level, Entity viewer, Vec3 from, Vec3 to) {
        if (level == null || viewer == null || from == null || to == null) return false;

        // Only block collision shapes stop the ray and fluids are ignored, so a MISS means no
        // block lies between the two points.
        HitResult hit = level.clip(new ClipContext(
            from,
            to,
            ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE,
            viewer
        ));

        return hit.getType() == HitResult.Type.MISS;
    }

    private static void applySuction(Entity entity, ServerPlayer player, double accel, double maxSpeed) {
        // Aims 0.75 blocks above the player's feet rather than at the feet.
        Vec3 toPlayer = player.position().add(0.0D, 0.75D, 0.0D).subtract(entity.position());
        double dist = toPlayer.length();
        // Skips entities already at the target, where normalizing a near-zero vector would be
        // meaningless.
        if (dist < 1e-4D) return;

        // Pull ramps linearly up to full strength at 4 blocks, so an item 2 blocks away gets 0.20
        // × 0.5 = 0.10 per tick.
        double strength = Math.min(1.0D, dist / 4.0D);
        Vec3 desired = toPlayer.normalize().scale(accel * strength);

        Vec3 current = entity.getDeltaMovement();
        Vec3 next = current.add(desired);

        // Caps the combined speed, e.g. an item already moving 0.30 toward the player plus 0.20
        // gives 0.50, which is scaled down to 0.35.
        double speed = next.length();
        if (speed > maxSpeed) {
            next = next.normalize().scale(maxSpeed);
        }

        entity.setDeltaMovement(next);
        // Flags the entity so the changed motion is sent to clients.
        entity.hurtMarked = true;
    }
}
