/*
 * Hooks the material variant combine step so each variant built from a material gets the summed
 * enchantments of the variant template and the material.
 */
package net.syvalix.tee.core.mixins;

import net.syvalix.tee.core.IEnchantmentsDataProvider;
import net.syvalix.tee.data.EnchantmentCacheManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import se.mickelus.tetra.module.data.MaterialData;
import se.mickelus.tetra.module.data.MaterialVariantData;
import se.mickelus.tetra.module.data.VariantData;

@Mixin(value = MaterialVariantData.class, remap = false)
public class MaterialVariantDataMixin extends VariantData {

    /**
     * Injected at RETURN, so the combined VariantData is already built and is read from the
     * callback.
     */
    @Inject(method = "combine", at = @At("RETURN"))
    public void combine(MaterialData material, CallbackInfoReturnable<VariantData> cir) {
        IEnchantmentsDataProvider dataProvider = (IEnchantmentsDataProvider)cir.getReturnValue();
        // Levels present on both sides add up: template sharpness 1.0 plus material sharpness 0.5
        // gives 1.5.
        dataProvider.setEnchantmentData(
                EnchantmentCacheManager.mergeEnchantments(
                        (IEnchantmentsDataProvider) this,
                        (IEnchantmentsDataProvider) material
                )
        );
    }
}
