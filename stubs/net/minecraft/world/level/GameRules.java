// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class GameRules {

    public enum Category { PLAYER }

    public record Key<T>(Supplier<T> type) {}

    private final Map<Key<?>, Object> rules = new HashMap<>();

    public static <T> Key<T> register(String name, Category category, Supplier<T> type) {
        // Name and category are dropped; Minecraft registers the rule by name for /gamerule.
        return new Key<>(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getRule(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> key.type().get());
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return getRule(key).value;
    }

    public int getInt(Key<IntegerValue> key) {
        return getRule(key).value;
    }

    public static class Value<T> {

        T value;

        Value(T value) {
            this.value = value;
        }

        /**
         * The server is ignored; Minecraft's set also runs the rule's change callback.
         */
        public void set(T value, MinecraftServer server) {
            this.value = value;
        }
    }

    public static final class BooleanValue extends Value<Boolean> {

        BooleanValue(boolean value) {
            super(value);
        }

        public static Supplier<BooleanValue> create(boolean defaultValue) {
            return () -> new BooleanValue(defaultValue);
        }
    }

    public static final class IntegerValue extends Value<Integer> {

        IntegerValue(int value) {
            super(value);
        }

        public static Supplier<IntegerValue> create(int defaultValue) {
            return () -> new IntegerValue(defaultValue);
        }
    }
}
