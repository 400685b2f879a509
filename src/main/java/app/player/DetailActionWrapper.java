/*
 * Composable lambda that forwards captured arguments to one of seven screen composables chosen by
 * kind. Each constructor fills the same six untyped fields, and invoke casts them back to the
 * types that kind's composable expects. The kind and the constructor arguments must therefore
 * agree, or the casts fail with ClassCastException during composition. The composer comes from the
 * caller at invoke time, while the flags passed down are fixed constants run through
 * updateChangedFlags.
 */
package app.player;

import app.novelas.NovelasPlayerViewModel;
import app.screens.DetailViewModel;
import app.search.SearchScreenKt;
import app.search.SearchViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.detail.NovelaPlayerScreenKt;
import app.ui.home.HomeScreens;
import kotlin.Function;
import kotlin.Unit;
import com.melrelin.app.core.data.DoramaDetail;
import com.melrelin.app.core.data.ShortDetail;
import components.DoramaItemRow;
import app.ui.episodes.EpisodeScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.util.List;
import androidx.compose.ui.Modifier;
import app.ui.screens.LabeledButtonKt;

/**
 * Composable lambda; {@code kind} selects which screen composable gets the captured values.
 */
public final class DetailActionWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function onFirst;
    public final Function onSecond;
    public final Object extra;

    /**
     * The caller chooses the kind. This shape fits kind 1 (a DoramaDetail in second, a Function0
     * in extra) and the default branch (a ShortDetail in second, a Function3 in extra). Both
     * Function1 arguments become onFirst and onSecond.
     */
    public DetailActionWrapper(Object second, String first, Function extra, Function1 onFirst, Function1 onSecond, int i, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.extra = extra;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    /**
     * The caller chooses the kind for the two-string shapes. Kind 0 expects Function1 callbacks
     * and a Modifier in extra, while kinds 2 and 4 expect Function0 callbacks and a view model in
     * extra. The parameter names do not match the fields: the strings go to first and second, and
     * the functions go to onFirst and onSecond.
     */
    public DetailActionWrapper(String onFirst, String onSecond, Function first, Function second, Object extra, int i, int y) {
        this.kind = y;
        this.first = onFirst;
        this.second = onSecond;
        this.onFirst = first;
        this.onSecond = second;
        this.extra = extra;
    }

    /**
     * Fixes kind 3. The second parameter lands in onFirst, the third in second, the fourth in
     * extra and the fifth in onSecond. Invoke reads them back through that mapping, so
     * continueWatchingRow receives them in the parameter order given here.
     */
    public DetailActionWrapper(List first, Function1 second, Function2 onSuccess, Function3 onError, Function1 count, int unpackTracking) {
        this.kind = 3;
        this.first = first;
        this.onFirst = second;
        this.second = onSuccess;
        this.extra = onError;
        this.onSecond = count;
    }

    /**
     * Fixes kind 5. The three Function1 values go to onFirst, onSecond and first, the Function0
     * goes to second and the view model to extra. Invoke passes them to SearchScreen in that same
     * order.
     */
    public DetailActionWrapper(Function1 first, Function1 second, Function1 flags, Function0 onFailure, SearchViewModel slotSourceInfo, int writeHeader) {
        this.kind = 5;
        this.onFirst = first;
        this.onSecond = second;
        this.first = flags;
        this.second = onFailure;
        this.extra = slotSourceInfo;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Kinds 0 to 5 each have their own branch. Every other value takes the default branch,
        // which expects a ShortDetail in second.
        switch (this.kind) {
            case 0:
                String first = (String) this.first;
                String second = (String) this.second;
                Function1 onFirst = (Function1) this.onFirst;
                Function1 onSecond = (Function1) this.onSecond;
                Modifier context = (Modifier) this.extra;
                // Unlike the other branches, kind 0 passes 3073 to updateChangedFlags. Kinds 0 and
                // 5 are the two branches that also pass a trailing 0 argument.
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                BottomNavigationKtKt.BottomNavigationBar(first, second, onFirst, onSecond, context, interp, RecomposeScopeImplKt.updateChangedFlags(3073), 0);
                break;
            case 1:
                // The call order differs from the field order here: second holds the DoramaDetail
                // and goes first, followed by the first string.
                DoramaDetail doramaDetail = (DoramaDetail) this.second;
                String first3 = (String) this.first;
                Function0 addItem = (Function0) this.extra;
                Function1 onFirst2 = (Function1) this.onFirst;
                Function1 onSecond2 = (Function1) this.onSecond;
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                LabeledButtonKt.LabeledButton(doramaDetail, first3, addItem, onFirst2, onSecond2, interp2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                String first4 = (String) this.first;
                String second4 = (String) this.second;
                Function0 onFirst3 = (Function0) this.onFirst;
                Function0 onSecond3 = (Function0) this.onSecond;
                DetailViewModel detailViewModel = (DetailViewModel) this.extra;
                Composer interp3 = (Composer) composer;
                ((Integer) changed).getClass();
                EpisodeScreens.DoramaItemRow(first4, second4, onFirst3, onSecond3, detailViewModel, interp3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                List first5 = (List) this.first;
                Function1 onFirst4 = (Function1) this.onFirst;
                Function2 second5 = (Function2) this.second;
                Function3 onSuccess = (Function3) this.extra;
                Function1 count = (Function1) this.onSecond;
                Composer interp4 = (Composer) composer;
                ((Integer) changed).getClass();
                HomeScreens.Companion.continueWatchingRow(first5, onFirst4, second5, onSuccess, count, interp4, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                String first6 = (String) this.first;
                String second6 = (String) this.second;
                Function0 onFirst5 = (Function0) this.onFirst;
                Function0 onSecond5 = (Function0) this.onSecond;
                NovelasPlayerViewModel novelasPlayerViewModel = (NovelasPlayerViewModel) this.extra;
                Composer interp5 = (Composer) composer;
                ((Integer) changed).getClass();
                NovelaPlayerScreenKt.showUpgradeScreen(first6, second6, onFirst5, onSecond5, novelasPlayerViewModel, interp5, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 5:
                Function1 onFirst6 = (Function1) this.onFirst;
                Function1 onSecond6 = (Function1) this.onSecond;
                Function1 searchViewModel = (Function1) this.first;
                Function0 restoreColumn = (Function0) this.second;
                SearchViewModel viewModel = (SearchViewModel) this.extra;
                Composer interp6 = (Composer) composer;
                ((Integer) changed).getClass();
                SearchScreenKt.SearchScreen(onFirst6, onSecond6, searchViewModel, restoreColumn, viewModel, interp6, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                break;
            default:
                // The default branch is reached for kind 6 and for any kind above 5 or below 0.
                // Like kind 1, it puts second before first in the call.
                ShortDetail second7 = (ShortDetail) this.second;
                String first7 = (String) this.first;
                Function3 validityColumn = (Function3) this.extra;
                Function1 onFirst7 = (Function1) this.onFirst;
                Function1 onSecond7 = (Function1) this.onSecond;
                Composer interp7 = (Composer) composer;
                ((Integer) changed).getClass();
                app.ui.shorts.DoramaItemRowKt.DoramaItemRow(second7, first7, validityColumn, onFirst7, onSecond7, interp7, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
