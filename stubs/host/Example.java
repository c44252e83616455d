// Host stand-in: the game's part for this mod on one input file (see README), printing every result.
package host;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import dev.shadowsoffire.placebo.events.GetEnchantmentLevelEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.syvalix.extraholopage.api.MaterialManager;
import net.syvalix.extraholopage.api.event.MaterialTooltipGetterEvent;
import net.syvalix.tee.TetraExtendEnchant;
import net.syvalix.tee.core.*;
import se.mickelus.tetra.data.DataManager;
import se.mickelus.tetra.items.modular.ModularItem;
import se.mickelus.tetra.module.*;
import se.mickelus.tetra.module.data.*;

public class Example {
    /**
     * Read by Gson from the input file. mods and enchantments keep their empty defaults when the
     * file leaves them out, while materials and modules stay null.
     */
    public static class Input {
        public List<String> mods = List.of();
        public List<MaterialData> materials;
        List<Module> modules;
        public Map<Enchantment, Integer> enchantments = Map.of();
    }

    /**
     * material names a MaterialData key. major picks ItemModuleMajor, the only kind that keeps its
     * improvements, though every improvement still gets a tag entry.
     */
    static class Module {
        String key, material;
        boolean major;
        MaterialVariantData variant;
        List<MaterialImprovementData> improvements = List.of();
    }

    public static Input read(String file) throws IOException {
        return DataManager.gson.fromJson(Files.readString(Path.of(file)), Input.class);
    }

    public static void main(String[] args) throws IOException {
        Input input = read(args[0]);
        // The mods are marked loaded before TetraExtendEnchant is constructed, the same order the
        // test keeps, so the mod sees them as loaded when it starts.
        ModList.get().loaded.addAll(input.mods);
        new TetraExtendEnchant();

        ItemStack stack = build(input);
        var item = (IExtraEnchantProvider) stack.m_41720_();
        System.out.println("item totals: " + item.getEnchantmentData(stack));
        // Goes over every registered enchantment, including those with no extra level. The
        // registry is a HashMap, so the line order is not fixed.
        Enchantment.REGISTRY.values().forEach(enchantment -> System.out.println("extra level of " + enchantment + ": " + item.getExtraEnchantLevel(stack, enchantment)));
        System.out.println("levels in play: " + input.enchantments + " -> " + levelsInPlay(stack, input.enchantments));

        var passing = MaterialManager.INSTANCE.filter("ehp.filter.hasEnchantment", input.materials);
        System.out.println("materials passing ehp.filter.hasEnchantment: "
                + (passing == null ? "no such filter" : passing.stream().map(material -> material.key).toList()));
        input.materials.forEach(material -> System.out.println("tooltip of " + material.key + ": " + tooltip(material)));
    }

    public static Map<Enchantment, Integer> levelsInPlay(ItemStack stack, Map<Enchantment, Integer> own) {
        // Copies own into a HashMap so listeners can change it even when own is immutable, as
        // Map.of() is, and the caller's map stays as it was.
        GetEnchantmentLevelEvent event = new GetEnchantmentLevelEvent(new HashMap<>(own), stack);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getEnchantments();
    }

    public static List<Component> tooltip(MaterialData material) {
        // Listeners append lines to the event; with none, the list comes back empty.
        MaterialTooltipGetterEvent event = new MaterialTooltipGetterEvent(material);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getToolTip();
    }

    public static Map<Enchantment, Double> levels(Object data) {
        // Throws ClassCastException for any object that does not implement
        // IEnchantmentsDataProvider.
        return ((IEnchantmentsDataProvider) data).getEnchantmentData().getEnchantmentsMap();
    }

    /** Combines each module's variant and improvements with its material into a stack. */
    public static ItemStack build(Input input) {
        // ModularItem keeps this very list, so the modules added in the loop below are visible to
        // it.
        List<ItemModule> modules = new ArrayList<>();
        ItemStack stack = new ItemStack(new ModularItem(modules));
        for (Module module : input.modules) {
            // Throws if no material has the key that the module names.
            MaterialData material = input.materials.stream().filter(m -> m.key.equals(module.material)).findFirst().orElseThrow();
            VariantData variant = print(module.key + " variant", module.variant.combine(material));
            List<ImprovementData> improvements = new ArrayList<>();
            for (MaterialImprovementData data : module.improvements) {
                ImprovementData improvement = print(module.key + " improvement", data.combine(material));
                improvements.add(improvement);
                // Tag key "module:improvement", for example "sword/blade:serrated/iron", which is
                // the entry ItemModuleMajor looks for.
                stack.tag.put(module.key + ":" + improvement.key, "1");
            }
            modules.add(module.major ? new ItemModuleMajor(module.key, variant, improvements) : new ItemModule(module.key, variant));
            // Maps the module key to the variant key; ModularItem returns only modules whose key
            // is in the tag.
            stack.tag.put(module.key, variant.key);
        }
        return stack;
    }

    /**
     * Returns its argument so it can wrap the combine calls inline.
     */
    static <T extends VariantData> T print(String what, T data) {
        System.out.println(what + " " + data.key + ": " + levels(data));
        return data;
    }
}
