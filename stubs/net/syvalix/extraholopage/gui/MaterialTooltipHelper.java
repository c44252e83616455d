// extraholopage stand-in: a tooltip's header, and lines on a branch that index 0, the last, closes.
package net.syvalix.extraholopage.gui;

import net.minecraft.network.chat.Component;

public class MaterialTooltipHelper {
    public static final int color1 = 0xAAAAAA;

    public static Component addPrefix(Component header) { return new Component("> " + header); }

    public static Component addHeadTooltip(int index, Component name, Component value) {
        return new Component((index == 0 ? "  `- " : "  |- ") + name + ": " + value);
    }
}
