// Stand-in for Minecraft's server and NeoForge's mod loader.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class MinecraftServer {

    private final ServerLevel level = new ServerLevel(this);
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    // Mods are constructed before, so they see the command tree built.
    public MinecraftServer() {
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public ServerLevel overworld() {
        return level;
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    public void tick() {
        level.tick();
        // Only Post is posted here; NeoForge also posts LevelTickEvent.Pre before the level ticks.
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(level));
    }

    // Loads the mods named by the arguments, then reads the world from standard input.
    public static void main(String[] args) throws Exception {
        InputStream toml = ClassLoader.getSystemResourceAsStream("META-INF/neoforge.mods.toml");
        String modsToml = toml == null ? "" : new String(toml.readAllBytes());
        for (String name : args) {
            Class<?> type = Class.forName(name);
            Mod mod = type.getAnnotation(Mod.class);
            // A substring test on the file's text decides here; NeoForge parses the TOML and
            // matches the declared mod ids.
            if (mod != null && modsToml.contains("modId=\"" + mod.value() + "\"")) {
                type.getConstructor().newInstance();
            } else {
                System.out.println("Skipped " + name + ": not a mod in neoforge.mods.toml");
            }
        }
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.level;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] w = line.trim().split(" +");
            switch (w[0]) {
                case "player" -> level.addFreshEntity(new ServerPlayer(level, w[1], number(w, 2), number(w, 3),
                    number(w, 4), line.endsWith(" op")));
                case "item" -> level.addFreshEntity(new ItemEntity(number(w, 1), number(w, 2), number(w, 3), (int) number(w, 4)));
                case "orb" -> level.addFreshEntity(new ExperienceOrb(number(w, 1), number(w, 2), number(w, 3)));
                case "block" -> level.setSolidBlock(BlockPos.containing(new Vec3(number(w, 1), number(w, 2), number(w, 3))));
                case "tick" -> {
                    for (int i = w.length > 1 ? (int) number(w, 1) : 1; i > 0; i--) server.tick();
                    for (Entity entity : level.getEntitiesOfClass(Entity.class, null, e -> !(e instanceof ServerPlayer))) {
                        Vec3 p = entity.position();
                        System.out.printf("%s at %.2f %.2f %.2f%n", entity.getClass().getSimpleName(), p.x(), p.y(), p.z());
                    }
                }
                default -> {
                    // "/COMMAND" runs from the console.
                    ServerPlayer player = level.players().stream()
                        .filter(p -> w[0].equals(p.getScoreboardName())).findFirst().orElse(null);
                    if (player == null && !w[0].startsWith("/")) {
                        System.out.println("No player named " + w[0]);
                        continue;
                    }
                    try {
                        server.dispatcher.execute(line.substring(line.indexOf('/') + 1),
                            new CommandSourceStack(level, player, System.out::println));
                    } catch (CommandSyntaxException e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
        }
    }

    private static double number(String[] words, int index) {
        return index < words.length ? Double.parseDouble(words[index]) : 0;
    }
}
