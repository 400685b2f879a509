package app.screens;

import java.util.List;

public abstract class FilterOptions {
    public static final Object countryLabelPairs;
    public static final List countryNames;

    static {
        // countryNames repeats the first element of each pair in the same order. Keep the two
        // lists in step.
        countryLabelPairs = w8.b0_2.o0(new v8.k_2[]{new v8.k_2("Coreano", "K-Drama"), new v8.k_2("Chinês", "C-Drama"), new v8.k_2("Japonês", "J-Drama"), new v8.k_2("Tailandês", "T-Drama")});
        countryNames = w8.p_2.U0(new String[]{"Coreano", "Chinês", "Japonês", "Tailandês"});
    }
}
