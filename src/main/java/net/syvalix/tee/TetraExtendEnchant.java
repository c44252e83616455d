package net.syvalix.tee;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.syvalix.tee.compat.CompatHandle;
import net.syvalix.tee.event.EnchantmentEventListener;

import org.slf4j.Logger;

@Mod(TetraExtendEnchant.MODID)
public class TetraExtendEnchant {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "tetra_extend_enchant";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Mod entry point. It adds the optional compat hooks first, then registers the enchantment
     * listener class, whose static handlers go on the Forge event bus.
     */
    public TetraExtendEnchant() {
        CompatHandle.init();
        MinecraftForge.EVENT_BUS.register(EnchantmentEventListener.class);
    }

}
