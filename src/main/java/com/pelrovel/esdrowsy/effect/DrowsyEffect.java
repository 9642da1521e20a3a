/*
 * Harmful effect that weakens players in proportion to its level. The constructor attaches three
 * attribute modifiers whose amounts are the negated drowsy config fractions, read once at
 * construction. It also registers a Forge bus listener that shrinks picked-up XP orbs while the
 * player has DROWSY. getCurativeItems builds its list by scanning the item registry for names
 * matched by UtilityFunctions.checkItem.
 */
package com.pelrovel.esdrowsy.effect;

import com.pelrovel.esdrowsy.config.Config;
import com.pelrovel.esdrowsy.util.UtilityFunctions;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;

public class DrowsyEffect extends MobEffect {

    @SuppressWarnings("VulnerableCodeUsages")
    public DrowsyEffect() {
        super(MobEffectCategory.HARMFUL, 0x696969);
        // Each modifier takes a fixed UUID string and a negated config amount; with the default
        // 0.0375 the first amount is -0.0375, using MULTIPLY_BASE, while the third uses
        // MULTIPLY_TOTAL.
        super.m_19472_(Attributes.f_22279_, "9454aa8a-490d-5bea-892a-ae62ebefc4c3", -1.0d * Config.GENERAL.drowsyMovementSpeedDown.get(), AttributeModifier.Operation.MULTIPLY_BASE)
                .m_19472_(Attributes.f_22278_, "66190828-25c5-5b2d-bb12-90149a6d29be", -1.0d * Config.GENERAL.drowsyKnockbackResistanceDown.get(), AttributeModifier.Operation.MULTIPLY_BASE)
                .m_19472_(Attributes.f_22281_, "1bbafe0e-02cc-597e-aca6-9daa46bdbca9", -1.0d * Config.GENERAL.drowsyAttackDamageDown.get(), AttributeModifier.Operation.MULTIPLY_TOTAL);
        addListener(EventPriority.NORMAL, PlayerXpEvent.PickupXp.class, this::onPlayerXPGainDrowsy, PlayerEvent::getPlayer);
    }

    @SuppressWarnings("ConstantConditions")
    public List<ItemStack> getCurativeItems(){
        ArrayList<ItemStack> ret = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (UtilityFunctions.checkItem(item.toString().toLowerCase(), "cookie")) {
                ret.add(item.m_7968_());
            }
            if (UtilityFunctions.checkItem(item.toString().toLowerCase(), "coffee")) {
                ret.add(item.m_7968_());
            }
            if (UtilityFunctions.checkItem(item.toString().toLowerCase(), "tea")) {
                ret.add(item.m_7968_());
            }
        }
        return ret;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Event, S extends Player> void addListener(EventPriority priority, Class<T> eventClass, BiConsumer<T, S> listener, Function<T, S> playerSupplier){
        // The true argument delivers cancelled events too; the wrapper forwards an event only when
        // the player from playerSupplier passes player.m_21023_ for DROWSY.
        MinecraftForge.EVENT_BUS.addListener(priority, true, eventClass, event -> {
            S player = playerSupplier.apply(event);
            if (player.m_21023_(ModEffects.DROWSY.get())){
                listener.accept(event, player);
            }
        });
    }

    private void onPlayerXPGainDrowsy(final PlayerXpEvent.PickupXp event, final Player player){
        MobEffectInstance effect = player.m_21220_().stream().filter(effectInstance -> effectInstance.m_19544_().equals(ModEffects.DROWSY.get())).findFirst().orElse(null);
        // A missing instance returns without touching the orb.
        if (effect == null) {return;}
        int drowsylvl = effect.m_19564_()+1;
        if (drowsylvl > 5) drowsylvl = 5;
        ExperienceOrb orb = event.getOrb();
        // Level is effect.m_19564_() + 1, capped at 5; with the default 0.075 and level 3 the
        // factor is 1 - 0.225 = 0.775 before it goes to Mth.m_14008_ with bounds 0 and 1, and the
        // int cast then truncates the new orb value toward zero.
        orb.f_20770_ = (int) (orb.f_20770_ * Mth.m_14008_(1-Config.GENERAL.drowsyXPGainDown.get() * drowsylvl, 0,1));
        event.setResult(Event.Result.ALLOW);
    }

}
