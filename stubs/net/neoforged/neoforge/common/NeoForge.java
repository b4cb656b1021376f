// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;

public final class NeoForge {

    public static final EventBus EVENT_BUS = new EventBus();

    private NeoForge() {}

    /** Calls each registered object's @SubscribeEvent methods that take the posted event. */
    public static final class EventBus {

        private final List<Object> listeners = new ArrayList<>();

        public void register(Object listener) {
            listeners.add(listener);
        }

        public void post(Object event) {
            for (Object listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // No priorities or cancellation here; NeoForge's bus orders listeners by
                    // priority.
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}
