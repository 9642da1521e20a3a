// Stand-in for Forge's registry events.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryEvent {
    public static class Register<T> extends GenericEvent<T> {
        public Register(ForgeRegistry<T> registry) {
            super(registry.getRegistrySuperType());
        }
    }
}
