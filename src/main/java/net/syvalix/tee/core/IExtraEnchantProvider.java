/*
 * Lets a modular item report the extra enchantment levels its parts grant, with a default lookup
 * for one enchantment.
 */
package net.syvalix.tee.core;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public interface IExtraEnchantProvider {
    Map<Enchantment, Double> getEnchantmentData(ItemStack itemStack);

    default double getExtraEnchantLevel(ItemStack itemStack,Enchantment enchantment){
        Map<Enchantment, Double> map = getEnchantmentData(itemStack);
        // A null map and an absent enchantment both give level 0.
        if(map == null)return 0;
        return map.getOrDefault(enchantment,0.0);
    }
}
