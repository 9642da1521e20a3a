// Stand-in for a Minecraft level.
package net.minecraft.world.level;

import net.minecraft.world.level.dimension.DimensionType;

public class Level {
    private final DimensionType dimensionType;
    private final boolean clientSide;
    public long dayTime;

    public Level(DimensionType dimensionType, boolean clientSide) {
        this.dimensionType = dimensionType;
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public long m_46468_() {
        return dayTime;
    }

    public DimensionType m_6042_() {
        return dimensionType;
    }
}
