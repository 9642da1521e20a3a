/*
 * Attaches a sleep combo provider to each player entity, then carries the combo over when Forge
 * clones a player, as on respawn. The copy goes from the original entity's capability into the new
 * one and is skipped if either side lacks it.
 */
package com.pelrovel.esdrowsy.data;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SleepComboEvents {
    @SubscribeEvent
    public static void attachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof PlayerEntity) {
            SleepComboProvider provider = new SleepComboProvider();
            event.addCapability(new ResourceLocation("esdrowsy", "sleepcombo"), provider);
            // Runs the provider's invalidate when the entity's capabilities are invalidated.
            event.addListener(provider::invalidate);
        }
    }

    @SubscribeEvent
    public static void cloneUsurpation(PlayerEvent.Clone event) {
        ISleepCombo old = event.getOriginal().getCapability(SleepComboCapability.INSTANCE).orElse(null);
        if (old == null) {
            return;
        }

        ISleepCombo notOld = event.getPlayer().getCapability(SleepComboCapability.INSTANCE).orElse(null);
        if (notOld == null) {
            return;
        }

        // The cast throws if the original holds an ISleepCombo that is not a SleepCombo.
        notOld.copyFrom((SleepCombo)old);
    }
}
