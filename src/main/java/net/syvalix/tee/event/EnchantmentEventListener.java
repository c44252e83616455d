package net.syvalix.tee.event;

import dev.shadowsoffire.placebo.events.GetEnchantmentLevelEvent;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.syvalix.tee.core.IExtraEnchantProvider;

public class EnchantmentEventListener {
    @SubscribeEvent
    public static void getEnchantmentLevel(GetEnchantmentLevelEvent event) {
        // Items providing extra enchantments add their levels on top of the existing ones
        if (event.getStack().m_41720_() instanceof IExtraEnchantProvider item){
            // Missing enchantments get the provided level and existing ones are summed, so 3 plus
            // 2 gives 5.
            item.getEnchantmentData(event.getStack()).forEach((enchantment,level)->event.getEnchantments().merge(enchantment,level.intValue(),Integer::sum));
        }
    }
}
