/*
 * Gives every tetra modular item the extra-enchant lookup, reading a per-stack summed enchantment
 * map from EnchantmentCacheManager instead of rebuilding it on each call.
 */
package net.syvalix.tee.core.mixins;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.syvalix.tee.core.IExtraEnchantProvider;
import net.syvalix.tee.data.EnchantmentCacheManager;

import org.spongepowered.asm.mixin.Mixin;

import se.mickelus.tetra.items.modular.IModularItem;

@Mixin(IModularItem.class)
public interface IModularItemMixin extends IExtraEnchantProvider {

    @Override
    default Map<Enchantment, Double> getEnchantmentData(ItemStack itemStack) {
        return EnchantmentCacheManager.getEnchantmentCache(itemStack).getEnchantmentsMap();
    }
}
