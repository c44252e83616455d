/*
 * Adds an enchantment data field with a getter and setter to every VariantData, so each variant
 * can hold its own level map.
 */
package net.syvalix.tee.core.mixins;

import javax.annotation.Nullable;

import net.syvalix.tee.core.IEnchantmentsDataProvider;
import net.syvalix.tee.data.EnchantmentsData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import se.mickelus.tetra.module.data.VariantData;

@Mixin(VariantData.class)
public class VariantDataMixin implements IEnchantmentsDataProvider {
    /**
     * Starts as an empty map, so variants with no enchantment entries return empty data rather
     * than null unless null is set.
     */
    @Unique
    private EnchantmentsData enchantments = new EnchantmentsData();

    @Override
    public void setEnchantmentData(EnchantmentsData data) {
        this.enchantments = data;
    }

    @Override
    @Nullable
    public EnchantmentsData getEnchantmentData() {
        return this.enchantments;
    }
}
