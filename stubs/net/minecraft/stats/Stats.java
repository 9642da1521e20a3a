// Stand-in for Minecraft's statistics.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final StatType<ResourceLocation> f_12988_ = new StatType<>();
    // TIME_SINCE_REST: ticks since the player last slept.
    public static final ResourceLocation f_12992_ = new ResourceLocation("minecraft", "time_since_rest");
}
