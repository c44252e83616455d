// Tetra stand-in: a module variant, read from data.
package se.mickelus.tetra.module.data;

public class VariantData {
    public String key;
}
