// Tetra stand-in: a modular item; a stack's tag holds the key of each module it has.
package se.mickelus.tetra.items.modular;

import java.util.Collection;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import se.mickelus.tetra.module.ItemModule;

public class ModularItem extends Item implements IModularItem {
    private final List<ItemModule> modules;

    public ModularItem(List<ItemModule> modules) { this.modules = modules; }
    public String getDataCacheKey(ItemStack stack) { return stack.tag.toString(); }

    public Collection<ItemModule> getAllModules(ItemStack stack) {
        return modules.stream().filter(module -> stack.tag.containsKey(module.key)).toList();
    }
}
