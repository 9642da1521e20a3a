/*
 * Keeps a per-player counter as a Forge capability and saves it to NBT. init puts three listeners
 * on the Forge bus: one registers the capability type, one attaches a SleepComboProvider to every
 * Player, and one copies the counter when a player entity is replaced by a clone. The provider
 * owns the SleepCombo object and delegates its NBT methods to it.
 */
package com.pelrovel.esdrowsy.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

@SuppressWarnings({"UnstableApiUsage", "ConstantConditions"})
public class SleepCombo implements INBTSerializable<CompoundTag>, ISleepCombo {


    public static Capability<SleepCombo> INSTANCE = CapabilityManager.get(new CapabilityToken<>(){});
    private int sleepCombo;
    public SleepCombo(){}

    public int getSleepCombo(){
        return this.sleepCombo;
    }

    public void setSleepCombo(int combo){
        this.sleepCombo = combo;
    }

    // Stops at Integer.MAX_VALUE instead of wrapping to a negative value.
    public void sleepComboUp(){ if (this.sleepCombo != Integer.MAX_VALUE) {this.sleepCombo++;}}

    public void sleepComboBreak(){
        this.sleepCombo = 0;
    }

    public void copyFrom(SleepCombo old){
        this.sleepCombo = old.sleepCombo;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("sleepcombo", getSleepCombo());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        setSleepCombo(nbt.m_128451_("sleepcombo"));
    }

    public static void init() {
        MinecraftForge.EVENT_BUS.addListener(SleepCombo::onRegisterCapabilities);
        // Generic listener keyed on Entity.class, so it only receives
        // AttachCapabilitiesEvent<Entity>, not attach events for other object types.
        MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, SleepCombo::onAttachCapabilities);
        MinecraftForge.EVENT_BUS.addListener(SleepCombo::cloneUsurpation);
    }

    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event){
        event.register(SleepCombo.class);
    }

    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event){
        if (event.getObject() instanceof Player){
            SleepComboProvider provider = new SleepComboProvider();
            event.addCapability(new ResourceLocation("esdrowsy", "sleepcombo"), provider);
            // When the entity drops its capabilities, this empties the optionals already handed
            // out; the provider builds a fresh optional on the next lookup.
            event.addListener(provider::invalidate);
        }
    }

    // Carries the counter from the replaced player entity to the new one. The original's
    // capabilities are invalidated when it is removed, so they are revived for the copy.
    public static void cloneUsurpation(PlayerEvent.Clone event) {
        event.getOriginal().reviveCaps();
        SleepCombo old = event.getOriginal().getCapability(INSTANCE).orElse(null);
        // Re-invalidates the original right after the read; old still points to the provider's
        // SleepCombo object, so the copy below still works.
        event.getOriginal().invalidateCaps();
        // If either side lacks the capability, the copy ends silently and the new player's counter
        // stays at its initial 0.
        if (old == null) return;
        SleepCombo notOld = event.getPlayer().getCapability(INSTANCE).orElse(null);
        if (notOld == null) return;
        notOld.copyFrom(old);
    }

}
