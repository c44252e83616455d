// extraholopage stand-in: posted on the Forge bus to gather a material's tooltip lines.
package net.syvalix.extraholopage.api.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import se.mickelus.tetra.module.data.MaterialData;

public class MaterialTooltipGetterEvent {
    public final MaterialData materialData;
    private final List<Component> toolTip = new ArrayList<>();

    public MaterialTooltipGetterEvent(MaterialData materialData) { this.materialData = materialData; }
    public List<Component> getToolTip() { return toolTip; }
}
