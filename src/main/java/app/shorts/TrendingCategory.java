/*
 * Singleton Category2 whose label is a fixed text. Every TrendingCategory compares equal and all
 * of them share one fixed hash code.
 */
package app.shorts;

public final class TrendingCategory implements Category2 {
    public static final TrendingCategory INSTANCE = new TrendingCategory();

    @Override
    public final String label() {
        return "Em alta";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TrendingCategory) && obj != null;
        }
        return true;
    }

    public final int hashCode() {
        return 312621799;
    }

    /**
     * toString returns a different fixed text from label, so code that needs the label should call
     * label(), not toString().
     */
    public final String toString() {
        return "EmAlta";
    }
}
