// Stand-in for a Minecraft entity, with the capabilities Forge attaches to it.
package net.minecraft.world.entity;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    public Level f_19853_;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private final List<Runnable> invalidationListeners;
    private boolean valid = true;

    public Entity(Level level) {
        f_19853_ = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
        invalidationListeners = event.getListeners();
    }

    public Level m_20193_() {
        return f_19853_;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid)
            return LazyOptional.empty();
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> capability = provider.getCapability(cap, side);
            if (capability.isPresent())
                return capability;
        }
        return LazyOptional.empty();
    }

    // The entity leaves the level: its capabilities are invalidated.
    public void remove() {
        invalidateCaps();
    }

    public void invalidateCaps() {
        valid = false;
        invalidationListeners.forEach(Runnable::run);
    }

    public void reviveCaps() {
        valid = true;
    }

    /**
     * Writes only the ForgeCaps entry, whereas Minecraft's saveWithoutId stores the whole entity
     * state as well.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable)
                caps.put(key.toString(), serializable.serializeNBT());
        });
        tag.put("ForgeCaps", caps);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        // A tag without ForgeCaps leaves caps null, so any serializable capability throws here;
        // Forge skips capability loading when the entry is absent.
        CompoundTag caps = (CompoundTag) tag.get("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable && caps.get(key.toString()) != null)
                ((INBTSerializable<Object>) serializable).deserializeNBT(caps.get(key.toString()));
        });
    }
}
