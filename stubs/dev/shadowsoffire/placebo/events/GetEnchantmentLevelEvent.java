// Placebo stand-in: asks for a stack's enchantment levels; listeners may change them.
package dev.shadowsoffire.placebo.events;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public record GetEnchantmentLevelEvent(Map<Enchantment, Integer> getEnchantments, ItemStack getStack) {
}
