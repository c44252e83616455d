// Tetra stand-in: a variant made in each material.
package se.mickelus.tetra.module.data;

public class MaterialVariantData extends VariantData {
    public VariantData combine(MaterialData material) {
        VariantData result = new VariantData();
        result.key = key + "/" + material.key;
        return result;
    }
}
