package com.pelrovel.esdrowsy.data;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

@SuppressWarnings({"UnstableApiUsage", "NullableProblems"})
public class SleepComboProvider implements ICapabilitySerializable<CompoundTag> {

    // One SleepCombo per provider. The optional and the NBT methods all refer to this same
    // instance.
    private final SleepCombo sleep = new SleepCombo();
    private LazyOptional<SleepCombo> sleepOptional = LazyOptional.of(()->sleep);

    public void invalidate() {
        sleepOptional.invalidate();
    }

    @Override //Returns the Optional wrapping the instance of our capability when asked.
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Answers only for SleepCombo.INSTANCE and returns empty for any other capability. The
        // side argument is ignored. Once the entity's capabilities are revived, a new optional
        // replaces the invalidated one.
        if (!sleepOptional.isPresent()) sleepOptional = LazyOptional.of(()->sleep);
        return SleepCombo.INSTANCE.orEmpty(cap, sleepOptional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return sleep.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        sleep.deserializeNBT(nbt);
    }
}
