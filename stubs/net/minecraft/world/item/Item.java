// Stand-in for a Minecraft item.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final boolean edible;

    public Item(boolean edible) {
        this.edible = edible;
    }

    public boolean m_41472_() {
        return edible;
    }

    public ItemStack m_7968_() {
        return new ItemStack(this);
    }

    // Its registry path, as "cookie".
    @Override
    public String toString() {
        return ForgeRegistries.ITEMS.getKey(this).path();
    }
}
