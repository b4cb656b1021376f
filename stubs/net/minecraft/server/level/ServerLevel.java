// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {

    private final MinecraftServer server;
    private final GameRules gameRules = new GameRules();
    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> solidBlocks = new HashSet<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public BlockPos getSharedSpawnPos() {
        // Fixed here; Minecraft reads the spawn from the level data.
        return new BlockPos(0, 64, 0);
    }

    public <T extends Entity> T addFreshEntity(T entity) {
        entities.add(entity);
        return entity;
    }

    public void setSolidBlock(BlockPos pos) {
        solidBlocks.add(pos);
    }

    public List<ServerPlayer> players() {
        return getEntitiesOfClass(ServerPlayer.class, null, player -> true);
    }

    // A null box means anywhere.
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
            .filter(e -> box == null || box.contains(e.position())).filter(predicate).toList();
    }

    // Tests every 1/16 block along the segment.
    public HitResult clip(ClipContext context) {
        Vec3 segment = context.to().subtract(context.from());
        int steps = (int) (segment.length() * 16) + 1;
        // Minecraft walks every block the segment crosses; sampling here can miss a corner cut
        // between two steps.
        for (int i = 0; i <= steps; i++) {
            if (solidBlocks.contains(BlockPos.containing(context.from().add(segment.scale((double) i / steps))))) {
                return new HitResult(HitResult.Type.BLOCK);
            }
        }
        return new HitResult(HitResult.Type.MISS);
    }

    // Players move on their own.
    public void tick() {
        entities.stream().filter(e -> !(e instanceof ServerPlayer)).forEach(Entity::tick);
    }
}
