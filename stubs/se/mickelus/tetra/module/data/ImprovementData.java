// Tetra stand-in: an improvement, read from data.
package se.mickelus.tetra.module.data;

public class ImprovementData extends VariantData {
}
