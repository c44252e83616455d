// extraholopage stand-in: the material screen's filters, kept by their name's translation key.
package net.syvalix.extraholopage.api;

import java.util.*;
import java.util.function.Predicate;

import se.mickelus.tetra.module.data.MaterialData;

public class MaterialManager {
    public static final MaterialManager INSTANCE = new MaterialManager();
    private final Map<String, Predicate<MaterialData>> filters = new HashMap<>();

    public void registerFilter(Predicate<MaterialData> filter, String key) { filters.put(key, filter); }

    /** null when no filter has the key */
    public List<MaterialData> filter(String key, Collection<MaterialData> materials) {
        Predicate<MaterialData> filter = filters.get(key);
        return filter == null ? null : materials.stream().filter(filter).toList();
    }
}
