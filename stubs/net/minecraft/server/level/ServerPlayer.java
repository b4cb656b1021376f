// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Entity {

    private final ServerLevel level;
    private final String name;
    private final boolean op;

    public ServerPlayer(ServerLevel level, String name, double x, double y, double z, boolean op) {
        super(x, y, z);
        this.level = level;
        this.name = name;
        this.op = op;
    }

    public ServerLevel serverLevel() {
        return level;
    }

    public String getScoreboardName() {
        return name;
    }

    public int getPermissionLevel() {
        return op ? 4 : 0;
    }

    public Vec3 getEyePosition() {
        // Always standing height here; Minecraft lowers the eyes while crouching or swimming.
        return position().add(0, 1.62D, 0);
    }
}
