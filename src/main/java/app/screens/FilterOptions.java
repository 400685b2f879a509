/*
 * Holds the country choices for filtering. countryLabelPairs maps each country name to a short
 * label, such as "Chinês" to "C-Drama", and countryNames lists the same four names in the same
 * order. The two are written separately, so they must be edited together.
 */
package app.screens;

import java.util.List;

public abstract class FilterOptions {
    public static final Object countryLabelPairs;
    public static final List countryNames;

    static {
        countryLabelPairs = kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair("Coreano", "K-Drama"), new kotlin.Pair("Chinês", "C-Drama"), new kotlin.Pair("Japonês", "J-Drama"), new kotlin.Pair("Tailandês", "T-Drama")});
        countryNames = kotlin.collections.ArraysKt.toList(new String[]{"Coreano", "Chinês", "Japonês", "Tailandês"});
    }
}
