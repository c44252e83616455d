// Tetra stand-in: the Gson that reads Tetra's data; an enchantment id names a registered enchantment.
package se.mickelus.tetra.data;

import com.google.gson.*;
import java.util.Optional;

import net.minecraft.world.item.enchantment.Enchantment;

public class DataManager {
    public static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Enchantment.class, (JsonDeserializer<Enchantment>) (json, type, context) -> Optional
                    .ofNullable(Enchantment.REGISTRY.get(json.getAsString()))
                    .orElseThrow(() -> new JsonParseException("Unknown enchantment " + json.getAsString())))
            .create();
}
