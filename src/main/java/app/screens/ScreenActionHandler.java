/*
 * One composable body serving four screens. The constructor used fixes mode at 0 to 3, and invoke
 * passes the stored values to the matching composable, in the order they were given to that
 * constructor. Mode 0 renders Toggle.toggleItem with a DoramaDetailViewModel, mode 1
 * EpisodeScreens.DoramaPlayerContent with a DoramaPlayerUiState, mode 2
 * AppComposables.DetailScreen with a NovelasViewModel2, and mode 3 AppComposables.itemRow with a
 * ShortsDetailViewModel. The six fields are shared slots whose types vary by mode, so invoke casts
 * each one back to what its constructor stored.
 */
package app.screens;

import app.novelas.NovelasViewModel2;
import app.shorts.ShortsDetailViewModel;
import app.ui.screens.AppComposables;
import app.ui.toggle.Toggle;

public final class ScreenActionHandler implements kotlin.jvm.functions.Function2 {

    /**
     * Holds a String title in modes 0, 2 and 3, and the DoramaPlayerUiState in mode 1.
     */
    public final Object title;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Typed as kotlin.Function so it can hold a Function1 in modes 0 and 3, a Function0 in mode 1
     * or a Function2 in mode 2.
     */
    public final kotlin.Function onSubmit;
    /**
     * Holds a Function0 in modes 0 to 2 and the Function3 item content in mode 3.
     */
    public final kotlin.Function onClick;
    /**
     * Holds the screen's view model in modes 0, 2 and 3, and a Function0 callback in mode 1.
     */
    public final Object extra;
    /**
     * Each constructor sets its own fixed value here, and that value alone decides the branch
     * taken in invoke.
     */
    public final int mode;

    public ScreenActionHandler(String content, final kotlin.jvm.functions.Function1 composableFunction1, final kotlin.jvm.functions.Function0 onSeek, final kotlin.jvm.functions.Function1 onDoubleTap, final kotlin.jvm.functions.Function0 onSkip, DoramaDetailViewModel viewModel, int mode) {
        // Mode 0 stores onSeek in onBack, onDoubleTap in onSubmit and onSkip in onClick.
        this.mode = 0;
        this.title = content;
        this.onAction = composableFunction1;
        this.onBack = onSeek;
        this.onSubmit = onDoubleTap;
        this.onClick = onSkip;
        this.extra = viewModel;
    }

    public ScreenActionHandler(DoramaPlayerUiState uiState,
                               final kotlin.jvm.functions.Function0 onFavorite,
                               final kotlin.jvm.functions.Function0 onSubtitle,
                               final kotlin.jvm.functions.Function1 onSpeed,
                               final kotlin.jvm.functions.Function0 onQuality,
                               kotlin.jvm.functions.Function0 onResolution,
                               int mode) {
        // Mode 1 stores onFavorite, onSubtitle, onSpeed, onQuality and onResolution in onBack,
        // onClick, onAction, onSubmit and extra; invoke reads them back in that same order.
        this.mode = 1;
        this.title = uiState;
        this.onBack = onFavorite;
        this.onClick = onSubtitle;
        this.onAction = onSpeed;
        this.onSubmit = onQuality;
        this.extra = onResolution;
    }

    public ScreenActionHandler(String title2, kotlin.jvm.functions.Function2 composableFunction2, final kotlin.jvm.functions.Function0 onFilter, final kotlin.jvm.functions.Function1 onGenre, final kotlin.jvm.functions.Function0 onClear, NovelasViewModel2 viewModel, int mode) {
        // Mode 2 keeps the Function2 in onSubmit, the genre Function1 in onAction and the view
        // model in extra.
        this.mode = 2;
        this.title = title2;
        this.onSubmit = composableFunction2;
        this.onBack = onFilter;
        this.onAction = onGenre;
        this.onClick = onClear;
        this.extra = viewModel;
    }

    public ScreenActionHandler(String title, final kotlin.jvm.functions.Function3 episodes, kotlin.jvm.functions.Function1 onShortClick, kotlin.jvm.functions.Function1 onLike, kotlin.jvm.functions.Function0 uiState, ShortsDetailViewModel viewModel, int i) {
        // Mode 3 keeps the Function3 episodes content in onClick and the uiState Function0 in
        // onBack.
        this.mode = 3;
        this.title = title;
        this.onClick = episodes;
        this.onAction = onShortClick;
        this.onSubmit = onLike;
        this.onBack = uiState;
        this.extra = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A cast that does not match what the constructor stored throws ClassCastException, so a
        // new mode needs its constructor and its case kept in step.
        switch (mode) {
            case 0: {
                String title = (String) this.title;
                final kotlin.jvm.functions.Function1 composableFunction1 = (kotlin.jvm.functions.Function1) this.onSubmit;
                final kotlin.jvm.functions.Function0 composableAction = (kotlin.jvm.functions.Function0) this.onClick;
                DoramaDetailViewModel extra = (DoramaDetailViewModel) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Every mode passes updateChangedFlags(1) rather than the caller's flags; obj2 is
                // only checked to be a non-null Integer.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Toggle.toggleItem(title, this.onAction, this.onBack, composableFunction1, composableAction, extra, composer, i, 0);
                break;
            }
            case 1: {
                DoramaPlayerUiState uiState = (DoramaPlayerUiState) this.title;
                final kotlin.jvm.functions.Function0 composableAction = (kotlin.jvm.functions.Function0) this.onClick;
                final kotlin.jvm.functions.Function0 composableAction2 = (kotlin.jvm.functions.Function0) this.onSubmit;
                final kotlin.jvm.functions.Function0 composableAction3 = (kotlin.jvm.functions.Function0) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Mode 1 is the only call without a trailing 0 argument.
                app.ui.episodes.EpisodeScreens.DoramaPlayerContent(uiState, this.onBack, composableAction, this.onAction, composableAction2, composableAction3, composer, i2);
                break;
            }
            case 2: {
                String title3 = (String) this.title;
                final kotlin.jvm.functions.Function2 composableFunction2 = (kotlin.jvm.functions.Function2) this.onSubmit;
                final kotlin.jvm.functions.Function0 composableAction4 = (kotlin.jvm.functions.Function0) this.onClick;
                NovelasViewModel2 viewModel = (NovelasViewModel2) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AppComposables.DetailScreen(title3, composableFunction2, this.onBack, this.onAction, composableAction4, viewModel, composer, i3, 0);
                break;
            }
            default: {
                String title2 = (String) this.title;
                final kotlin.jvm.functions.Function3 itemContent = (kotlin.jvm.functions.Function3) this.onClick;
                final kotlin.jvm.functions.Function1 composableFunction12 = (kotlin.jvm.functions.Function1) this.onSubmit;
                ShortsDetailViewModel viewModel2 = (ShortsDetailViewModel) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // itemRow is called on AppComposables.INSTANCE, unlike DetailScreen, which is
                // called statically.
                AppComposables.INSTANCE.itemRow(title2, itemContent, this.onAction, composableFunction12, this.onBack, viewModel2, composer, i4, 0);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
