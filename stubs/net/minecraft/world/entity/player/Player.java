// Stand-in for a Minecraft player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public int totalExperience;

    public Player(Level level) {
        super(level);
    }

    public abstract boolean m_7500_();

    public abstract boolean m_5833_();
}
