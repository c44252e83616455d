package net.syvalix.tee.core;

import net.syvalix.tee.data.EnchantmentsData;

/**
 * Enchantment levels attached to tetra data objects; VariantData and MaterialData implement this by
 * mixin.
 */
public interface IEnchantmentsDataProvider {
    void setEnchantmentData(EnchantmentsData enchantmentData);

    EnchantmentsData getEnchantmentData();

}
