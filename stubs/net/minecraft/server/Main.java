// Stand-in for the dedicated server's main class: loads the mod and plays one survival player's actions.
package net.minecraft.server;

import com.pelrovel.esdrowsy.data.SleepCombo;

import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft's dedicated-server main class, which starts a server, this one loads the mod
 * from run and registers five items, the first three edible. It then replays each argument as an
 * action on one player, printing its effects and sleep combo after each.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Path.of("run"));
        String[] items = {"cookie", "bread", "cooked_beef", "milk_bucket", "stick"};
        for (int i = 0; i < items.length; i++)
            ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", items[i]), new Item(i < 3));

        Level overworld = new Level(new DimensionType(true), false);
        ServerStatsCounter stats = new ServerStatsCounter();
        var timeSinceRest = Stats.f_12988_.m_12902_(Stats.f_12992_);
        ServerPlayer player = new ServerPlayer(overworld, stats);
        for (String action : args) {
            String[] parts = action.split(":", 2);
            String value = parts.length > 1 ? parts[1] : "";
            System.out.println("> " + action);
            try {
                switch (parts[0]) {
                    case "sleep" -> {
                        stats.setValue(timeSinceRest, 0);
                        // Sleep is only acted out: the rest stat is zeroed, the clock jumps to the
                        // next multiple of 24000 (30000 becomes 48000) and the wake-up event is
                        // posted with no bed involved.
                        overworld.dayTime = (overworld.dayTime / 24000 + 1) * 24000;
                        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(player));
                    }
                    case "awake" -> {
                        for (int tick = 0; tick < 24000; tick++) {
                            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
                            stats.setValue(timeSinceRest, stats.m_13015_(timeSinceRest) + 1);
                            player.tickEffects();
                            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
                            overworld.dayTime++;
                        }
                    }
                    case "eat" -> {
                        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", value));
                        if (item == null)
                            System.out.println("unknown item: " + value);
                        else
                            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, item.m_7968_()));
                    }
                    case "xp" -> {
                        int before = player.totalExperience;
                        new ExperienceOrb(Integer.parseInt(value)).playerTouch(player);
                        System.out.println("XP gained: " + (player.totalExperience - before));
                    }
                    case "mine" -> {
                        PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player, Float.parseFloat(value));
                        MinecraftForge.EVENT_BUS.post(event);
                        System.out.println("break speed: " + event.getNewSpeed());
                    }
                    case "respawn" -> {
                        // Dying resets the time since rest; the original is removed before Clone.
                        stats.setValue(timeSinceRest, 0);
                        player.remove();
                        ServerPlayer respawned = new ServerPlayer(overworld, stats);
                        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player));
                        player = respawned;
                    }
                    case "relog" -> {
                        CompoundTag saved = player.saveWithoutId(new CompoundTag());
                        player.remove();
                        player = new ServerPlayer(overworld, stats);
                        player.load(saved);
                    }
                    default -> System.out.println("unknown action: " + action);
                }
            } catch (NumberFormatException e) {
                System.out.println("not a number: " + value);
            }
            for (MobEffectInstance effect : player.m_21220_())
                System.out.println("  " + ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_()) + " level "
                        + (effect.m_19564_() + 1) + ", " + effect.getDuration() + " ticks left");
            System.out.println("  sleep combo: " + player.getCapability(SleepCombo.INSTANCE).orElse(null).getSleepCombo());
        }
    }
}
