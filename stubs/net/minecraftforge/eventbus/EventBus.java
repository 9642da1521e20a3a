// Stand-in for Forge's event bus: listeners by event class, generic listeners by generic type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> eventType, Class<?> genericType, Consumer<Event> consumer) {}

    private final List<Listener> listeners = new ArrayList<>();

    // Takes the class's static @SubscribeEvent methods, each hearing its parameter's event type.
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers()))
                continue;
            add(method.getParameterTypes()[0], null, event -> {
                try {
                    method.invoke(null, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }

    public <T extends Event> void addListener(Consumer<T> consumer) {
        add(eventType(consumer), null, consumer);
    }

    /**
     * Priority and receiveCancelled are ignored in this stub, while Forge's bus uses the priority
     * to order listeners.
     */
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(eventType, null, consumer);
    }

    public <T extends GenericEvent<? extends F>, F> void addGenericListener(Class<F> genericType, Consumer<T> consumer) {
        add(eventType(consumer), genericType, consumer);
    }

    @SuppressWarnings("unchecked")
    private void add(Class<?> eventType, Class<?> genericType, Consumer<? extends Event> consumer) {
        listeners.add(new Listener(eventType, genericType, (Consumer<Event>) consumer));
    }

    // The event type is found from the listener itself, as Forge does with TypeTools.
    private static Class<?> eventType(Consumer<?> consumer) {
        return TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
    }

    public void post(Event event) {
        // Listeners run in the order they were added, not by priority as on Forge's bus.
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.eventType().isInstance(event) && (listener.genericType() == null
                    || listener.genericType() == ((GenericEvent<?>) event).getGenericType()))
                listener.consumer().accept(event);
        }
    }
}
