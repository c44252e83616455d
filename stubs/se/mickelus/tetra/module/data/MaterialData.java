// Tetra stand-in: a material, read from data.
package se.mickelus.tetra.module.data;

public class MaterialData {
    public String key;
}
