/*
 * Mod entry point that wires everything up when the loader constructs it. It attaches the sleep
 * counter capability listeners, hooks the effect registry to the mod event bus, adds lifecycle
 * listeners and registers Config.spec as the COMMON config.
 */
package com.pelrovel.esdrowsy.core;

import com.pelrovel.esdrowsy.config.Config;
import com.pelrovel.esdrowsy.data.SleepCombo;
import com.pelrovel.esdrowsy.effect.ModEffects;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("esdrowsy")
@SuppressWarnings("unused")
public class Drowsy {

    public static Drowsy instance;

    public Drowsy(){
        instance = this;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        SleepCombo.init();
        ModEffects.register(modBus);


        modBus.addListener(this::setupCommon);
        modBus.addListener(this::setupClient);
        // Reading Config.spec here runs Config's static initialiser, so the spec is fully built
        // before Forge receives it.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.spec);
    }

    private void setupCommon(final FMLCommonSetupEvent event){
    }

    @SuppressWarnings("unused")
    private void setupClient(final FMLClientSetupEvent event){
    }

}
