/*
 * Hooks the material improvement combine step so the improvement that results from applying a
 * material carries the enchantments of both the improvement template and that material.
 */
package net.syvalix.tee.core.mixins;

import net.syvalix.tee.core.IEnchantmentsDataProvider;
import net.syvalix.tee.data.EnchantmentCacheManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import se.mickelus.tetra.module.data.ImprovementData;
import se.mickelus.tetra.module.data.MaterialData;
import se.mickelus.tetra.module.data.MaterialImprovementData;

@Mixin(value = MaterialImprovementData.class,remap = false)
public class MaterialImprovementDataMixin extends ImprovementData {
    /**
     * Runs at the return of combine, after the result exists, and overwrites whatever enchantment
     * data that result held.
     */
    @Inject(method = "combine", at = @At("RETURN"))
    private void combine(MaterialData material, CallbackInfoReturnable<ImprovementData> cir) {
        IEnchantmentsDataProvider dataProvider = (IEnchantmentsDataProvider)cir.getReturnValue();
        // mergeEnchantments copies this object's map first, so the template keeps its own levels
        // across repeated combines.
        dataProvider.setEnchantmentData(
                EnchantmentCacheManager.mergeEnchantments(
                        (IEnchantmentsDataProvider) this,
                        (IEnchantmentsDataProvider) material
                )
        );
    }
}
