/*
 * When the extraholopage mod is loaded, registers a material filter that keeps only materials
 * whose enchantment map is non-empty, and a tooltip listener; otherwise it makes no extraholopage
 * calls.
 */
package net.syvalix.tee.compat;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.syvalix.extraholopage.api.MaterialManager;
import net.syvalix.tee.core.IEnchantmentsDataProvider;

public class CompatHandle {
    public static void init(){
        if(ModList.get().isLoaded("extraholopage")) {
            MaterialManager.INSTANCE.registerFilter(materialData -> !((IEnchantmentsDataProvider)materialData).getEnchantmentData().getEnchantmentsMap().isEmpty(), "ehp.filter.hasEnchantment");
            MinecraftForge.EVENT_BUS.addListener(ExtendEnchantCompat::addMaterialEnchantTooltip);
        }
    }
}
