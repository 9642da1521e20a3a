// Stand-in for Minecraft's dimension type.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean bedWorks) {
    public boolean m_63961_() {
        return bedWorks;
    }
}
