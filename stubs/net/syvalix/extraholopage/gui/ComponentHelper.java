// extraholopage stand-in: makes components in a colour, which the Minecraft stand-in does not show.
package net.syvalix.extraholopage.gui;

import net.minecraft.network.chat.Component;

public class ComponentHelper {
    public static Component translatable(String key) { return new Component(key); }
    public static Component translatable(String key, int color) { return translatable(key); }
    public static Component literal(String text, int color) { return new Component(text); }
    public static Component setColor(Component component, int color) { return component; }
}
