// Stand-in for a Minecraft entity attribute.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {}
