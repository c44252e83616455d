// Tetra stand-in: an improvement made in each material.
package se.mickelus.tetra.module.data;

public class MaterialImprovementData extends ImprovementData {
    public ImprovementData combine(MaterialData material) {
        ImprovementData result = new ImprovementData();
        result.key = key + "/" + material.key;
        return result;
    }
}
