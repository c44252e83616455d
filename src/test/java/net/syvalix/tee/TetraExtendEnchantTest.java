/*
 * Runs the mod against the host helpers and one shared stack built in start(), checking level
 * sums, the per-key cache, the level event, the material filter and tooltips. The order in start()
 * matters: the baseline tooltip and filter are taken first. Only then are the input's mods marked
 * loaded and TetraExtendEnchant constructed, and after that the stack is built and its item cast
 * to IExtraEnchantProvider.
 */
package net.syvalix.tee;

import static host.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.fml.ModList;
import net.syvalix.extraholopage.api.MaterialManager;
import net.syvalix.tee.compat.CompatHandle;
import net.syvalix.tee.core.IExtraEnchantProvider;
import org.junit.jupiter.api.*;
import se.mickelus.tetra.data.DataManager;
import se.mickelus.tetra.module.data.*;

// On stubs/example.json, with extraholopage
class TetraExtendEnchantTest {
    static final Enchantment SHARP = e("sharpness"), SMITE = e("smite"), LOOT = e("looting"), UNBR = e("unbreaking"), MEND = e("mending");
    static final String FILTER = "ehp.filter.hasEnchantment";
    static Input input;
    static ItemStack stack;
    static IExtraEnchantProvider item;
    static String beforeExtraholopageLoads;

    @BeforeAll
    static void start() throws Exception {
        input = read("stubs/example.json");
        CompatHandle.init();
        // An empty tooltip prints "[]" and a missing filter gives null, so without extraholopage
        // support this string is "[]null", as the last test expects.
        beforeExtraholopageLoads = tooltipOf("{'enchantments': {'minecraft:unbreaking': 1}}") + MaterialManager.INSTANCE.filter(FILTER, List.of());
        ModList.get().loaded.addAll(input.mods);
        new TetraExtendEnchant();
        stack = build(input);
        item = (IExtraEnchantProvider) stack.m_41720_();
    }

    static Enchantment e(String name) {
        return Enchantment.REGISTRY.get("minecraft:" + name);
    }

    static String tooltipOf(String material) {
        return tooltip(DataManager.gson.fromJson(material, MaterialData.class)).toString();
    }

    @Test
    void startPutsTheListenerOnTheBus() {
        // The own map is empty, so the 4 unbreaking levels can only come from a listener: the
        // item's 4.08 with the fraction dropped.
        assertEquals(4, levelsInPlay(stack, Map.of()).get(UNBR));
    }

    @Test
    void dataReadsFractionalLevelsOrNone() {
        assertEquals(Map.of(SHARP, 0.5, UNBR, 2.04), levels(input.materials.get(0)));
        assertEquals(Map.of(), levels(input.materials.get(1)));
    }

    @Test
    void combineSumsPerEnchantmentAndLeavesSourcesAlone() {
        var variant = DataManager.gson.fromJson("{'enchantments': {'minecraft:sharpness': 1.5}}", MaterialVariantData.class);
        // Sharpness adds 1.5 + 0.5 = 2.0, while unbreaking is only on the material and stays 2.04.
        assertEquals(Map.of(SHARP, 2.0, UNBR, 2.04), levels(variant.combine(input.materials.get(0))));
        assertEquals(Map.of(SHARP, 1.5), levels(variant));
        assertEquals(Map.of(SHARP, 0.5, UNBR, 2.04), levels(input.materials.get(0)));
    }

    @Test
    void itemSumsModulesAndImprovementsCachedPerDataKey() {
        assertEquals(Map.of(SHARP, 2.5, SMITE, 1.0, LOOT, 0.75, UNBR, 4.08), item.getEnchantmentData(stack));
        // The same instance for the same tag means the total is cached per data key.
        assertSame(item.getEnchantmentData(stack), item.getEnchantmentData(stack));
        ItemStack changed = new ItemStack(stack.m_41720_());
        changed.tag.putAll(stack.tag);
        // Removing the serrated improvement changes the tag and so the data key, and the drop
        // shows that improvement's share: 0.5 sharpness, 0.75 looting and 2.04 unbreaking.
        changed.tag.remove("sword/blade:serrated/iron");
        assertEquals(Map.of(SHARP, 2.0, SMITE, 1.0, UNBR, 2.04), item.getEnchantmentData(changed));
    }

    @Test
    void levelsInPlayGainWholeExtraLevels() {
        assertEquals(Map.of(SHARP, 5, MEND, 1, SMITE, 1, LOOT, 0, UNBR, 4), levelsInPlay(stack, input.enchantments));
    }

    @Test
    void extraLevelIsZeroWhereNone() {
        assertEquals(0.75, item.getExtraEnchantLevel(stack, LOOT));
        assertEquals(0, item.getExtraEnchantLevel(stack, MEND));
    }

    @Test
    void filterKeepsEnchantedMaterials() {
        // Only the first material has enchantments, since the second reads as empty in the data
        // test.
        assertEquals(input.materials.subList(0, 1), MaterialManager.INSTANCE.filter(FILTER, input.materials));
    }

    @Test
    void tooltipShowsLevelsToOneDecimal() {
        // 2.04 prints as 2.0, under a header, with the branch marker used for the last line.
        assertEquals("[> tetra.holo.craft.materials.stat.enchantment,   `- enchantment.minecraft.unbreaking: 2.0]",
                tooltipOf("{'enchantments': {'minecraft:unbreaking': 2.04}}"));
        // No enchantments gives no header either.
        assertEquals("[]", tooltipOf("{}"));
    }

    @Test
    void withoutExtraholopageCompatAddsNothing() {
        assertEquals("[]null", beforeExtraholopageLoads);
    }
}
