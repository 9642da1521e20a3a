// Stand-in for a Minecraft experience orb.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public class ExperienceOrb {
    public int f_20770_;

    public ExperienceOrb(int value) {
        f_20770_ = value;
    }

    // The player gains the orb's value as it stands after the pickup event.
    public void playerTouch(Player player) {
        MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player, this));
        player.totalExperience += f_20770_;
    }
}
