/*
 * Cures an entity's potion effects when it finishes using an item whose lowercased item name
 * contains "cookie", "coffee" or "tea" as a whole word bounded by underscores, spaces or the
 * string ends, as tested by UtilityFunctions.checkItem, with the used stack passed as the cure
 * item.
 */
package com.pelrovel.esdrowsy.events;

import com.pelrovel.esdrowsy.util.UtilityFunctions;

import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CureEffectEvents {

    @SubscribeEvent
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity().f_19853_.m_5776_())
            return;

        if(!event.getItem().m_41720_().m_41472_())
            return; 

        // The three checks are independent, so a name matching more than one keyword calls
        // curePotionEffects once per match.
        if (UtilityFunctions.checkItem(event.getItem().m_41720_().toString().toLowerCase(), "cookie")) {
            event.getEntityLiving().curePotionEffects(event.getItem());
        }
        if (UtilityFunctions.checkItem(event.getItem().m_41720_().toString().toLowerCase(), "coffee")) {
            event.getEntityLiving().curePotionEffects(event.getItem());
        }
        if (UtilityFunctions.checkItem(event.getItem().m_41720_().toString().toLowerCase(), "tea")) {
            event.getEntityLiving().curePotionEffects(event.getItem());
        }
    }
    
}
