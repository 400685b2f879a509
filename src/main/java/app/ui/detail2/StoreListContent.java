/*
 * Composable wrapper around Toggle.storeToggleList. It keeps the store kind, a CategoriesState,
 * three lists, a map, a history list, a playing flag and seven callbacks. On invocation it
 * forwards these fifteen values in order, followed by the composer and two flag values derived
 * from indexA and indexB.
 */
package app.ui.detail2;

import app.player.PlayerStart;

import app.ui.storefront.Toggle;

import com.melrelin.app.core.data.StoreKind;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoreListContent implements Function2 {
    public final List ids;
    public final Map extras;
    public final CategoriesState stateHolder;
    public final StoreKind kind;
    public final Function0 onRetry;
    public final ArrayList history;
    public final Function1 onClear;
    public final Function1 onPlay;
    public final int indexA;
    public final int indexB;
    public final boolean playing;
    public final List items;
    public final Function1 onSearch;
    public final Function0 onDetail;
    public final List tags;
    public final Function1 onBack;
    public final Function0 onFavorite;

    public StoreListContent(StoreKind kind, CategoriesState stateHolder, List items, List tags, Map extras, ArrayList history, List ids, boolean playing, Function1 onBack, Function1 onPlay, Function0 onDetail, Function0 onFavorite, Function1 onSearch, Function1 onClear, Function0 onRetry, int indexA, int indexB) {
        // Reading PlayerStart.INICIO runs PlayerStart's class initialization, if it has not run
        // yet, before any field is assigned.
        PlayerStart start = PlayerStart.INICIO;
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.items = items;
        this.tags = tags;
        this.extras = extras;
        this.history = history;
        this.ids = ids;
        this.playing = playing;
        this.onBack = onBack;
        this.onPlay = onPlay;
        this.onDetail = onDetail;
        this.onFavorite = onFavorite;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.onRetry = onRetry;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PlayerStart start = PlayerStart.INICIO;
        // p1 must be a p0.p_2 and p2 a Number; the int value of p2 is read and then dropped.
        p0.p_2 $composer = (p0.p_2) p1;
        ((Number) p2).intValue();
        // indexA gets bit 0 set before p0.d_2.Y, while indexB is passed as is. For indexA 2 and
        // indexB 2, Y receives 3 and 2.
        int $changed = p0.d_2.Y(this.indexA | 1);
        int $changed1 = p0.d_2.Y(this.indexB);
        // The two derived ints go last, after the composer, with indexA's value first.
        Toggle.storeToggleList(this.kind, this.stateHolder, this.items, this.tags, this.extras, this.history, this.ids, this.playing, this.onBack, this.onPlay, this.onDetail, this.onFavorite, this.onSearch, this.onClear, this.onRetry, $composer, $changed, $changed1);
        return Unit.INSTANCE;
    }

}
