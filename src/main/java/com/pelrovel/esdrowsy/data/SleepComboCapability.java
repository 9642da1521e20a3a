/*
 * Registers the sleep combo capability with Forge and saves it to NBT as a single integer.
 * register() gives Forge the Storage below and SleepCombo::new as the default factory; Forge then
 * injects the capability handle into INSTANCE.
 */
package com.pelrovel.esdrowsy.data;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;

public class SleepComboCapability {
    /**
     * Stays null until Forge injects the registered capability, so lookups depend on register()
     * having run first.
     */
    @CapabilityInject(ISleepCombo.class)
    public static Capability<ISleepCombo> INSTANCE = null;

    public static void register() {
        CapabilityManager.INSTANCE.register(ISleepCombo.class, new Storage(), SleepCombo::new);
    }

    public static class Storage implements Capability.IStorage<ISleepCombo> {
        @Override
        public INBT writeNBT(Capability<ISleepCombo> capability, ISleepCombo instance, Direction side) {
            CompoundNBT tag = new CompoundNBT();
            tag.func_74768_a("sleepcombo", instance.getSleepCombo());
            return tag;
        }

        @Override
        public void readNBT(Capability<ISleepCombo> capability, ISleepCombo instance, Direction side, INBT nbt) {
            int combo = ((CompoundNBT)nbt).func_74762_e("sleepcombo");
            instance.setSleepCombo(combo);
        }
    }
}
