// Minecraft stand-in: an enchantment known by its id; a few of the game's own are registered.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
    public static final Map<String, Enchantment> REGISTRY = new HashMap<>();
    static {
        for (String name : new String[] {"sharpness", "smite", "looting", "unbreaking", "mending"}) {
            REGISTRY.put("minecraft:" + name, new Enchantment("minecraft:" + name));
        }
    }
    private final String id;

    private Enchantment(String id) { this.id = id; }
    /** getDescriptionId */
    public String m_44704_() { return "enchantment." + id.replace(':', '.'); }
    public String toString() { return id; }
}
