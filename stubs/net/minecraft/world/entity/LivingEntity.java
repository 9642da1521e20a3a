// Stand-in for a Minecraft living entity: its active effects.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();

    public LivingEntity(Level level) {
        super(level);
    }

    /**
     * Replaces any instance of the same effect and returns true; Minecraft merges with an existing
     * one and can refuse the effect.
     */
    public boolean m_7292_(MobEffectInstance instance) {
        activeEffects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return activeEffects.remove(effect) != null;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    // Removes each active effect that the stack's item cures.
    public boolean curePotionEffects(ItemStack curativeItem) {
        return activeEffects.values().removeIf(instance -> instance.m_19544_().getCurativeItems().stream()
                .anyMatch(stack -> stack.m_41720_() == curativeItem.m_41720_()));
    }

    public void tickEffects() {
        activeEffects.values().removeIf(instance -> !instance.tick());
    }
}
