/*
 * Holds the deferred registry for the mod's two effects under the "esdrowsy" namespace. register
 * must be handed the mod event bus, as Drowsy does, and the effect constructors run only when that
 * registry event fires.
 */
package com.pelrovel.esdrowsy.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    @SuppressWarnings("NullableProblems")
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "esdrowsy");

    public static final RegistryObject<MobEffect> DROWSY = EFFECTS.register("drowsy", DrowsyEffect::new);
    public static final RegistryObject<MobEffect> INVIGORATED = EFFECTS.register("invigorated", InvigoratedEffect::new);

    public static void register(IEventBus eventBus){
        EFFECTS.register(eventBus);
    }
}
