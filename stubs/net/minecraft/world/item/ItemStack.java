// Minecraft stand-in: a stack of an item with its tag, here string entries in key order.
package net.minecraft.world.item;

import java.util.Map;
import java.util.TreeMap;

public class ItemStack {
    private final Item item;
    public final Map<String, String> tag = new TreeMap<>();

    public ItemStack(Item item) { this.item = item; }
    /** getItem */
    public Item m_41720_() { return item; }
}
