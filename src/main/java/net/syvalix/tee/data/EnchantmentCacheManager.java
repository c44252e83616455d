/*
 * Builds and caches the total enchantment levels for a modular item stack. Levels from every
 * module's variant and from major modules' improvements are summed into one EnchantmentsData.
 * Results are stored per item in a Guava cache keyed by tetra's data cache key, so stacks with the
 * same key share one computed result.
 */
package net.syvalix.tee.data;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.syvalix.tee.core.IEnchantmentsDataProvider;

import se.mickelus.tetra.items.modular.IModularItem;
import se.mickelus.tetra.module.ItemModule;
import se.mickelus.tetra.module.ItemModuleMajor;
import se.mickelus.tetra.module.data.ImprovementData;

public class EnchantmentCacheManager {
    // One cache per item, keyed by the modular item's data cache key
    public static Map<Item, Cache<String, EnchantmentsData>> cache = new Object2ObjectOpenHashMap<>();

    /**
     * Synchronized so two threads cannot each create a cache for the same item; each cache holds
     * up to 1000 keys and drops entries five minutes after they were written.
     */
    public static synchronized Cache<String, EnchantmentsData> getCache(Item item) {
        if (!cache.containsKey(item)) {
            cache.put(item, CacheBuilder.newBuilder().maximumSize(1000).expireAfterWrite(5, TimeUnit.MINUTES).build());
        }
        return cache.get(item);
    }

    /**
     * On a miss the loader runs getEnchantmentData and stores its result under the stack's cache
     * key.
     */
    public static EnchantmentsData getEnchantmentCache(ItemStack itemStack) {
        try {
            return getCache(itemStack.m_41720_())
                    .get(((IModularItem) itemStack.m_41720_()).getDataCacheKey(itemStack),
                            () -> getEnchantmentData(itemStack));
        } catch (ExecutionException e) {
            // A loader failure is logged and an empty result is returned, which is not stored in
            // the cache.
            e.printStackTrace();
            return new EnchantmentsData();
        }
    }

    /**
     * Requires the item returned by m_41720_ to be an IModularItem, as the casts assume.
     */
    public static EnchantmentsData getEnchantmentData(ItemStack itemStack) {
        EnchantmentsData result = new EnchantmentsData();
        for (ItemModule module : ((IModularItem) itemStack.m_41720_()).getAllModules(itemStack)) {
            result.merge(((IEnchantmentsDataProvider) module.getVariantData(itemStack)).getEnchantmentData());
            // Only major modules have improvements; their levels are added on top of the
            // variant's, so an improvement with level 1.0 on a variant with 2.0 gives 3.0.
            if (module instanceof ItemModuleMajor majorModule) {
                for (ImprovementData improvement : majorModule.getImprovements(itemStack)) {
                    result.merge(((IEnchantmentsDataProvider) improvement).getEnchantmentData());
                }
            }
        }
        return result;
    }

    public static EnchantmentsData mergeEnchantments(IEnchantmentsDataProvider a, IEnchantmentsDataProvider b) {
        // Copies a before merging, so neither input is changed.
        return a.getEnchantmentData().copy().merge(b.getEnchantmentData());

    }
}
