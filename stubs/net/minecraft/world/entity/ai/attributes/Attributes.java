// Stand-in for Minecraft's entity attributes.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22279_ = new Attribute(); // movement speed
    public static final Attribute f_22278_ = new Attribute(); // knockback resistance
    public static final Attribute f_22281_ = new Attribute(); // attack damage
}
