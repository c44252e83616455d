// Forge stand-in: an event bus; listeners get the posted events of their type, in the order added.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@SuppressWarnings("unchecked")
public class EventBus {
    private final List<Consumer<Object>> listeners = new ArrayList<>();

    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                add(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(null, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    public <T> void addListener(Consumer<T> listener) {
        add(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Object>) listener);
    }

    private void add(Class<?> type, Consumer<Object> listener) {
        listeners.add(event -> { if (type.isInstance(event)) listener.accept(event); });
    }

    /**
     * Calls listeners in added order with no priorities or cancellation, unlike Forge, whose post
     * also returns whether the event was cancelled.
     */
    public void post(Object event) { listeners.forEach(listener -> listener.accept(event)); }
}
