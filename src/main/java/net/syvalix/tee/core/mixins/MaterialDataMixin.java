/*
 * Gives each Tetra MaterialData its own EnchantmentsData through IEnchantmentsDataProvider, so
 * code can cast a material to that interface to read or replace its enchantment levels.
 */
package net.syvalix.tee.core.mixins;

import net.syvalix.tee.core.IEnchantmentsDataProvider;
import net.syvalix.tee.data.EnchantmentsData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import se.mickelus.tetra.module.data.MaterialData;

@Mixin(MaterialData.class)
public class MaterialDataMixin implements IEnchantmentsDataProvider {
    /**
     * Starts filled, so a read before any set gets a fresh EnchantmentsData rather than null.
     */
    @Unique
    private EnchantmentsData enchantments = new EnchantmentsData();

    @Override
    public void setEnchantmentData(EnchantmentsData data) {
        this.enchantments = data;
    }

    @Override
    public EnchantmentsData getEnchantmentData() {
        return this.enchantments;
    }
}
