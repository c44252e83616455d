/*
 * Holds a map from enchantment to a fractional level, read from JSON by its own deserializer and
 * combined by summing levels.
 */
package net.syvalix.tee.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

@JsonAdapter(EnchantmentsData.Deserializer.class)
public class EnchantmentsData {
    /**
     * Levels are doubles, so parts can grant fractional amounts that add up across modules.
     */
    private Map<Enchantment, Double> enchantments = new HashMap<>();

    public void setEnchantmentsMap(Map<Enchantment, Double> map) {
        // Keeps the given map itself, so later changes to it show through.
        this.enchantments = map;
    }

    public Map<Enchantment, Double> getEnchantmentsMap() {
        return this.enchantments;
    }

    public EnchantmentsData copy() {
        var copy = new EnchantmentsData();
        // A new HashMap, so merging into the copy leaves the source map untouched.
        copy.enchantments = new HashMap<>(this.enchantments);
        return copy;
    }

    public EnchantmentsData merge(EnchantmentsData data) {
        // Adds levels for keys in both maps and inserts missing ones; the argument is unchanged
        // and this object is returned so calls can chain.
        data.enchantments.forEach((enchantment, number) -> this.enchantments.merge(enchantment, number, Double::sum));
        return this;
    }

    public static class Deserializer implements JsonDeserializer<EnchantmentsData> {
        /**
         * Full generic type of the map, so Gson reads keys as Enchantment and values as Double.
         */
        Type type = new TypeToken<Map<Enchantment, Double>>() {
        }.getType();

        @Override
        public EnchantmentsData deserialize(JsonElement jsonElement, Type type,
                JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
            EnchantmentsData enchantmentsData = new EnchantmentsData();
            // Uses the field type rather than the method's type parameter, which names
            // EnchantmentsData itself.
            enchantmentsData.setEnchantmentsMap(jsonDeserializationContext.deserialize(jsonElement, this.type));
            return enchantmentsData;
        }
    }
}
