// Stand-in for Forge's registries.
package net.minecraftforge.registries;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(MobEffect.class);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
}
