/*
 * Appends an enchantment section to the material tooltips built by extraholopage, reading the
 * enchantment map that the mixins attach to each material data object.
 */
package net.syvalix.tee.compat;

import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.syvalix.extraholopage.api.event.MaterialTooltipGetterEvent;
import net.syvalix.extraholopage.gui.ComponentHelper;
import net.syvalix.extraholopage.gui.MaterialTooltipHelper;
import net.syvalix.tee.core.IEnchantmentsDataProvider;
import net.syvalix.tee.data.EnchantmentsData;

public class ExtendEnchantCompat {

    /**
     * Casts the event's material data to IEnchantmentsDataProvider, so the material class must
     * carry that interface.
     */
    public static void addMaterialEnchantTooltip(MaterialTooltipGetterEvent event) {
        IEnchantmentsDataProvider enchantmentsDataProvider = (IEnchantmentsDataProvider)event.materialData;
        addEnchantmentsTooltip(event.getToolTip(),enchantmentsDataProvider.getEnchantmentData());
    }

    public static void addEnchantmentsTooltip(List<Component> toolTip,EnchantmentsData enchantmentsData){
        Map<Enchantment,Double> levelMap = enchantmentsData.getEnchantmentsMap();
        // An empty map adds nothing at all, not even the section header.
        if(levelMap.isEmpty()) return;
        // The index counts down as entries are written, so with three entries they get 2, 1 and 0,
        // and the last one gets 0.
        int index = levelMap.size();
        toolTip.add(MaterialTooltipHelper.addPrefix(ComponentHelper.translatable("tetra.holo.craft.materials.stat.enchantment", MaterialTooltipHelper.color1)));
        for (Map.Entry<Enchantment,Double> entry :levelMap.entrySet()) {
            index--;
            // The level is shown with one decimal place, so 2.0 prints as "2.0".
            toolTip.add(MaterialTooltipHelper.addHeadTooltip(
                    index,
                    ComponentHelper.setColor(ComponentHelper.translatable(entry.getKey().m_44704_()),MaterialTooltipHelper.color1),
                    ComponentHelper.literal(String.format("%.01f", entry.getValue()), MaterialTooltipHelper.color1)
            ));
        }
    }

}
