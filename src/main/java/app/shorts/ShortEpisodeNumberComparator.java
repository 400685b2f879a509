/*
 * Orders ShortEpisodeView items by getNumber, ascending. If a number is null, compareValues sorts
 * it before any non-null number.
 */
package app.shorts;

import com.melrelin.app.core.data.ShortEpisodeView;

import java.util.Comparator;

public final class ShortEpisodeNumberComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ShortEpisodeView) obj).getNumber(), ((ShortEpisodeView) obj2).getNumber());
    }
}
