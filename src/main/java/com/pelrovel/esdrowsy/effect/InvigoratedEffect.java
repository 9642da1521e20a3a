/*
 * Beneficial counterpart of DrowsyEffect: three attribute modifiers with positive invigorated
 * config amounts, plus a Forge bus listener that enlarges picked-up XP orbs while the player has
 * INVIGORATED. It lists no curative items.
 */
package com.pelrovel.esdrowsy.effect;

import com.pelrovel.esdrowsy.config.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;

public class InvigoratedEffect extends MobEffect {

    @SuppressWarnings("VulnerableCodeUsages")
    public InvigoratedEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xffcc33);
        // Same modifier layout as DrowsyEffect, with its own UUIDs and positive amounts. Default
        // 0.04 gives +4% base movement speed per level, read once when the effect is built.
        super.m_19472_(Attributes.f_22279_, "257bb8a4-757a-5f8c-af28-a9d49fe09b35", Config.GENERAL.invigoratedMovementSpeedUp.get(), AttributeModifier.Operation.MULTIPLY_BASE)
                .m_19472_(Attributes.f_22278_, "1077babe-f5df-522e-9a1d-ff9140dca79a", Config.GENERAL.invigoratedKnockbackResistanceUp.get(), AttributeModifier.Operation.MULTIPLY_BASE)
                .m_19472_(Attributes.f_22281_, "aa4b1d7f-774e-59f5-821f-1b21a1f48ea4", Config.GENERAL.invigoratedAttackDamageUp.get(), AttributeModifier.Operation.MULTIPLY_TOTAL);
        // Registered during construction and separate from DrowsyEffect's listener, so a player
        // with both effects gets both adjustments on the same pickup.
        addListener(EventPriority.NORMAL, PlayerXpEvent.PickupXp.class, this::onPlayerXPGainInvigorated, PlayerEvent::getPlayer);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Event, S extends Player> void addListener(EventPriority priority, Class<T> eventClass, BiConsumer<T, S> listener, Function<T, S> playerSupplier){
        // Same wrapper as in DrowsyEffect, gated on INVIGORATED instead; cancelled events are
        // delivered too.
        MinecraftForge.EVENT_BUS.addListener(priority, true, eventClass, event -> {
            S player = playerSupplier.apply(event);
            if (player.m_21023_(ModEffects.INVIGORATED.get())){
                listener.accept(event, player);
            }
        });
    }

    /**
     * Returns a new empty list on each call.
     */
    public List<ItemStack> getCurativeItems(){
        return new ArrayList<>();
    }

    private void onPlayerXPGainInvigorated(final PlayerXpEvent.PickupXp event, final Player player){
        MobEffectInstance effect = player.m_21220_().stream().filter(effectInstance -> effectInstance.m_19544_().equals(ModEffects.INVIGORATED.get())).findFirst().orElse(null);
        if (effect == null) {return;}
        int vigorlvl = effect.m_19564_()+1;
        if (vigorlvl > 5) vigorlvl = 5;
        ExperienceOrb orb = event.getOrb();
        // Level is effect.m_19564_() + 1, capped at 5. With the default 0.05 and level 2 the
        // factor is 1 + 0.1 = 1.1, passed to Mth.m_14008_ with bounds 1 and 2. At level 5 the
        // default gives 1.25, while a configured 0.3 would give 2.5 against the upper bound of 2.
        orb.f_20770_ = (int) (orb.f_20770_ * Mth.m_14008_(1+Config.GENERAL.invigoratedXPGainUp.get() * vigorlvl, 1,2));
        event.setResult(Event.Result.ALLOW);
    }

}
