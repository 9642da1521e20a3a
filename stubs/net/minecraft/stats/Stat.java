// Stand-in for Minecraft's statistic.
package net.minecraft.stats;

public class Stat<T> {}
