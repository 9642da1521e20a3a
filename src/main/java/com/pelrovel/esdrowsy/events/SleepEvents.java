/*
 * Applies a Drowsy effect that grows with a per-player statistic, and rewards waking with an
 * Invigorated effect whose level comes from the SleepCombo capability. The periodic tick check
 * breaks that combo once the statistic reaches 24000, and each wake reads the combo and then
 * increments it. Two BreakSpeed handlers scale mining speed by the levels of each effect.
 */
package com.pelrovel.esdrowsy.events;

import com.pelrovel.esdrowsy.config.Config;
import com.pelrovel.esdrowsy.data.SleepCombo;
import com.pelrovel.esdrowsy.effect.ModEffects;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SleepEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if(event.side.isClient())
            return;
        if(event.phase == TickEvent.Phase.START)
            return;
        // The check runs only on ticks where m_46468_() is a multiple of 3000, not on every player
        // tick.
        if (event.player.m_20193_().m_46468_() % 3000 != 0)
            return;
        ServerPlayer player = (ServerPlayer) event.player;  

        if (player.m_7500_() || player.m_5833_())
        return;
        if (!player.f_19853_.m_6042_().m_63961_())
            return;

        // The statistic is clamped to at least 1 and then divided by 24000, so values below 24000
        // give 0 and 50000 gives 2.
        int drowsyLevel = Mth.m_14045_(player.m_8951_().m_13015_(Stats.f_12988_.m_12902_(Stats.f_12992_)), 1, Integer.MAX_VALUE) / 24000;

        // The combo breaks before leniency is subtracted, so it resets even when leniency later
        // prevents the effect.
        if (drowsyLevel >= 1) {
            player.getCapability(SleepCombo.INSTANCE).ifPresent(cap -> cap.sleepComboBreak());
        }

        // For example, a raw level of 3 with a leniency of 1 leaves level 2.
        drowsyLevel -= Config.GENERAL.drowsyLeniencyDays.get();

        if (drowsyLevel < 1)
            return;
            // The cap keeps the amplifier at 9 or below.
            if (drowsyLevel > 10)
            drowsyLevel = 10;

        // The 6000-tick duration is twice the 3000-tick check interval, and the amplifier is the
        // level minus one.
        player.m_7292_(new MobEffectInstance(ModEffects.DROWSY.get(), 6000, drowsyLevel - 1));
        
    }

    @SubscribeEvent
    public static void onWake(PlayerWakeUpEvent event) {
        if (event.getPlayer().m_20193_().m_5776_())
            return;

        ServerPlayer player = (ServerPlayer) event.getPlayer();

        if (player.m_7500_() || player.m_5833_())
        return;
        if (!player.f_19853_.m_6042_().m_63961_())
            return;
        player.getCapability(SleepCombo.INSTANCE).ifPresent(cap -> {
            int vigorizedLevel = cap.getSleepCombo();

            if (vigorizedLevel < 1)
                return;
            if (vigorizedLevel > 5)
                vigorizedLevel = 5;

            player.m_7292_(new MobEffectInstance(ModEffects.INVIGORATED.get(), 24000, vigorizedLevel - 1));
        });
        player.getCapability(SleepCombo.INSTANCE).ifPresent(cap -> {
            cap.sleepComboUp();
        });
        // Waking always clears Drowsy for players who pass the guards above.
        player.m_21195_(ModEffects.DROWSY.get());
    }

    @SubscribeEvent
    public static void drowsyDigSpeedDown(PlayerEvent.BreakSpeed event) {
        MobEffectInstance drowsyStatus = event.getPlayer().m_21220_().stream().filter(pot -> pot.m_19544_().equals(ModEffects.DROWSY.get())).findFirst().orElse(null);
        if (drowsyStatus == null)
            return;
        int drowsylvl = drowsyStatus.m_19564_() + 1;
        if (drowsylvl > 10)
            drowsylvl = 10;
        // The multiplier is 1 minus the configured value times the level, so 0.05 at level 4 gives
        // 0.8 times the original speed.
        event.setNewSpeed(event.getOriginalSpeed() * (1.0F + (-1.0F * (float)(double)Config.GENERAL.drowsyMiningSpeedDown.get()) * drowsylvl));
    }

    @SubscribeEvent
    public static void vigorDigSpeedUp(PlayerEvent.BreakSpeed event) {
        MobEffectInstance vigorStatus = event.getPlayer().m_21220_().stream().filter(pot -> pot.m_19544_().equals(ModEffects.INVIGORATED.get())).findFirst().orElse(null);
        if (vigorStatus == null)
            return;
        int vigorlvl = vigorStatus.m_19564_() + 1;
        if (vigorlvl > 5)
            vigorlvl = 5;
        // The multiplier is 1 plus the configured value times the level, so 0.1 at level 3 gives
        // 1.3 times the original speed.
        event.setNewSpeed(event.getOriginalSpeed() * (1.0F + (float)(double)Config.GENERAL.invigoratedMiningSpeedUp.get() * vigorlvl));
    }
    
}
