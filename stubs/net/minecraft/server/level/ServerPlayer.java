// Stand-in for a Minecraft player on the server.
package net.minecraft.server.level;

import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public boolean creative, spectator;
    private final ServerStatsCounter stats;

    public ServerPlayer(Level level, ServerStatsCounter stats) {
        super(level);
        this.stats = stats;
    }

    /**
     * Reads a plain field; Minecraft asks the player's game mode.
     */
    public boolean m_7500_() {
        return creative;
    }

    public boolean m_5833_() {
        return spectator;
    }

    public ServerStatsCounter m_8951_() {
        return stats;
    }
}
