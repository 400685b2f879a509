package app.player;

import app.novelas.NovelasPlayerViewModel;
import app.screens.DetailViewModel;
import app.search.SearchScreenKt;
import app.search.SearchViewModel;
import app.state.Composer;
import app.state.ComposerKt;
import app.ui.detail.ComposeHelpersKt;
import app.ui.home.HomeScreens;
import base.Function;
import base.Unit;
import com.melrelin.app.core.data.DoramaDetail;
import com.melrelin.app.core.data.ShortDetail;
import components.DoramaItemRow;
import components.ScreenHelpers;
import functions.ComposableAction;
import functions.ComposableFunction1;
import functions.ComposableFunction2;
import functions.ItemContentFunction;
import java.util.List;
import modifier.Modifier;
import toggle.Toggle;

/**
 * Composable lambda; {@code kind} selects which screen composable gets the captured values.
 */
public final class DetailActionWrapper implements ComposableFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function onFirst;
    public final Function onSecond;
    public final Object extra;

    /**
     * Matches the field types read by kind 1 and by the default branch. The int i is not stored.
     */
    public DetailActionWrapper(Object second, String first, Function extra, ComposableFunction1 onFirst, ComposableFunction1 onSecond, int i, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.extra = extra;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    /**
     * Suits kinds 0, 2 and 4. Parameter names do not match the fields they fill: onFirst and
     * onSecond are the strings, and first and second are the functions. i is not stored.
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
     * Fixes kind 3. onFirst gets the second parameter, second gets the two-argument function, and
     * onSecond gets the last function, matching the casts in invoke. unpackTracking is not stored.
     */
    public DetailActionWrapper(List first, ComposableFunction1 second, ComposableFunction2 onSuccess, ItemContentFunction onError, ComposableFunction1 count, int unpackTracking) {
        this.kind = 3;
        this.first = first;
        this.onFirst = second;
        this.second = onSuccess;
        this.extra = onError;
        this.onSecond = count;
    }

    /**
     * Fixes kind 5. Here first and second hold a function and an action rather than strings.
     * writeHeader is not stored.
     */
    public DetailActionWrapper(ComposableFunction1 first, ComposableFunction1 second, ComposableFunction1 flags, ComposableAction onFailure, SearchViewModel slotSourceInfo, int writeHeader) {
        this.kind = 5;
        this.onFirst = first;
        this.onSecond = second;
        this.first = flags;
        this.second = onFailure;
        this.extra = slotSourceInfo;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each branch casts the fields to the types its constructor stored. Building with one kind
        // and reading as another throws ClassCastException.
        switch (this.kind) {
            case 0:
                String first = (String) this.first;
                String second = (String) this.second;
                ComposableFunction1 onFirst = (ComposableFunction1) this.onFirst;
                ComposableFunction1 onSecond = (ComposableFunction1) this.onSecond;
                Modifier context = (Modifier) this.extra;
                Composer interp = (Composer) composer;
                ((Integer) changed).getClass();
                // 3073 is 0xC01, which is bit 0 plus bits 10 and 11. This differs from the 1 the
                // other kinds pass, and changing it changes what BottomNavigationBar receives.
                BottomNavigationKt.BottomNavigationBar(first, second, onFirst, onSecond, context, interp, ComposerKt.updateChangedFlags(3073));
                break;
            case 1:
                DoramaDetail doramaDetail = (DoramaDetail) this.second;
                String first3 = (String) this.first;
                ComposableAction addItem = (ComposableAction) this.extra;
                ComposableFunction1 onFirst2 = (ComposableFunction1) this.onFirst;
                ComposableFunction1 onSecond2 = (ComposableFunction1) this.onSecond;
                Composer interp2 = (Composer) composer;
                ((Integer) changed).getClass();
                Toggle.DoramaDetailContent(doramaDetail, first3, addItem, onFirst2, onSecond2, interp2, ComposerKt.updateChangedFlags(1));
                break;
            case 2:
                String first4 = (String) this.first;
                String second4 = (String) this.second;
                ComposableAction onFirst3 = (ComposableAction) this.onFirst;
                ComposableAction onSecond3 = (ComposableAction) this.onSecond;
                DetailViewModel detailViewModel = (DetailViewModel) this.extra;
                Composer interp3 = (Composer) composer;
                ((Integer) changed).getClass();
                ScreenHelpers.DetailPrompt(first4, second4, onFirst3, onSecond3, detailViewModel, interp3, ComposerKt.updateChangedFlags(1));
                break;
            case 3:
                List first5 = (List) this.first;
                ComposableFunction1 onFirst4 = (ComposableFunction1) this.onFirst;
                ComposableFunction2 second5 = (ComposableFunction2) this.second;
                ItemContentFunction onSuccess = (ItemContentFunction) this.extra;
                ComposableFunction1 count = (ComposableFunction1) this.onSecond;
                Composer interp4 = (Composer) composer;
                ((Integer) changed).getClass();
                HomeScreens.ItemList(first5, onFirst4, second5, onSuccess, count, interp4, ComposerKt.updateChangedFlags(1));
                break;
            case 4:
                String first6 = (String) this.first;
                String second6 = (String) this.second;
                ComposableAction onFirst5 = (ComposableAction) this.onFirst;
                ComposableAction onSecond5 = (ComposableAction) this.onSecond;
                NovelasPlayerViewModel novelasPlayerViewModel = (NovelasPlayerViewModel) this.extra;
                Composer interp5 = (Composer) composer;
                ((Integer) changed).getClass();
                ComposeHelpersKt.showUpgradeScreen(first6, second6, onFirst5, onSecond5, novelasPlayerViewModel, interp5, ComposerKt.updateChangedFlags(1));
                break;
            case 5:
                ComposableFunction1 onFirst6 = (ComposableFunction1) this.onFirst;
                ComposableFunction1 onSecond6 = (ComposableFunction1) this.onSecond;
                ComposableFunction1 searchViewModel = (ComposableFunction1) this.first;
                ComposableAction restoreColumn = (ComposableAction) this.second;
                SearchViewModel viewModel = (SearchViewModel) this.extra;
                Composer interp6 = (Composer) composer;
                ((Integer) changed).getClass();
                SearchScreenKt.searchScreen(onFirst6, onSecond6, searchViewModel, restoreColumn, viewModel, interp6, ComposerKt.updateChangedFlags(1));
                break;
            // Every kind above 5, or negative, renders the short detail.
            default:
                ShortDetail second7 = (ShortDetail) this.second;
                String first7 = (String) this.first;
                ItemContentFunction validityColumn = (ItemContentFunction) this.extra;
                ComposableFunction1 onFirst7 = (ComposableFunction1) this.onFirst;
                ComposableFunction1 onSecond7 = (ComposableFunction1) this.onSecond;
                Composer interp7 = (Composer) composer;
                ((Integer) changed).getClass();
                DoramaItemRow.ShortDetailContent(second7, first7, validityColumn, onFirst7, onSecond7, interp7, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
