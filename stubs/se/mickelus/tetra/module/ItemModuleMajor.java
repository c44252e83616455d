// Tetra stand-in: a major module; a stack's tag holds "module:improvement" for each improvement.
package se.mickelus.tetra.module;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import se.mickelus.tetra.module.data.*;

public class ItemModuleMajor extends ItemModule {
    private final List<ImprovementData> improvements;

    public ItemModuleMajor(String key, VariantData variant, List<ImprovementData> improvements) {
        super(key, variant);
        this.improvements = improvements;
    }

    public ImprovementData[] getImprovements(ItemStack stack) {
        return improvements.stream().filter(improvement -> stack.tag.containsKey(key + ":" + improvement.key)).toArray(ImprovementData[]::new);
    }
}
