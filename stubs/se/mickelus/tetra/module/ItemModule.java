// Tetra stand-in: a module in one variant.
package se.mickelus.tetra.module;

import net.minecraft.world.item.ItemStack;
import se.mickelus.tetra.module.data.VariantData;

public class ItemModule {
    public final String key;
    private final VariantData variant;

    public ItemModule(String key, VariantData variant) {
        this.key = key;
        this.variant = variant;
    }

    /**
     * Ignores the stack, unlike Tetra, which looks up the stack's variant.
     */
    public VariantData getVariantData(ItemStack stack) { return variant; }
}
