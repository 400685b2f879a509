package app.screens;

import app.novelas.NovelasViewModel2;
import app.shorts.ShortsDetailViewModel;
import app.ui.screens.AppComposables;

/**
 * Four screen renderers share one class. Each constructor fixes mode to 0, 1, 2 or 3 and ignores
 * its mode argument, and the fields hold different types depending on which constructor ran.
 */
public final class ScreenActionHandler implements i9.p_2 {

    public final Object title;
    public final i9.l_2 onAction;
    public final i9.a_2 onBack;
    public final v8.c_2 onSubmit;
    public final v8.c_2 onClick;
    public final Object extra;
    public final int mode;

    /**
     * Mode 0: title holds a String, onSubmit holds an i9.l_2, onClick holds an i9.a_2 and extra
     * holds the DoramaDetailViewModel.
     */
    public ScreenActionHandler(String content, final i9.l_2 composableFunction1, final i9.a_2 onSeek, final i9.l_2 onDoubleTap, final i9.a_2 onSkip, DoramaDetailViewModel viewModel, int mode) {
        this.mode = 0;
        this.title = content;
        this.onAction = composableFunction1;
        this.onBack = onSeek;
        this.onSubmit = onDoubleTap;
        this.onClick = onSkip;
        this.extra = viewModel;
    }

    /**
     * Mode 1: title holds the ui state. onSubmit and extra both hold i9.a_2 actions, even though
     * onSubmit is declared as v8.c_2.
     */
    public ScreenActionHandler(DoramaPlayerUiState uiState,
                               final i9.a_2 onFavorite,
                               final i9.a_2 onSubtitle,
                               final i9.l_2 onSpeed,
                               final i9.a_2 onQuality,
                               i9.a_2 onResolution,
                               int mode) {
        this.mode = 1;
        this.title = uiState;
        this.onBack = onFavorite;
        this.onClick = onSubtitle;
        this.onAction = onSpeed;
        this.onSubmit = onQuality;
        this.extra = onResolution;
    }

    /**
     * Mode 2: onSubmit holds an i9.p_2, and extra holds the NovelasViewModel2.
     */
    public ScreenActionHandler(String title2, i9.p_2 composableFunction2, final i9.a_2 onFilter, final i9.l_2 onGenre, final i9.a_2 onClear, NovelasViewModel2 viewModel, int mode) {
        this.mode = 2;
        this.title = title2;
        this.onSubmit = composableFunction2;
        this.onBack = onFilter;
        this.onAction = onGenre;
        this.onClick = onClear;
        this.extra = viewModel;
    }

    /**
     * Mode 3: onClick holds an i9.q_2, onSubmit holds an i9.l_2, and extra holds the
     * ShortsDetailViewModel.
     */
    public ScreenActionHandler(String title, final i9.q_2 episodes, i9.l_2 onShortClick, i9.l_2 onLike, i9.a_2 uiState, ShortsDetailViewModel viewModel, int i) {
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
        // Each case casts the fields back to the types its own constructor stored. Changing what a
        // constructor stores means changing the matching case too.
        switch (mode) {
            case 0: {
                String title = (String) this.title;
                final i9.l_2 composableFunction1 = (i9.l_2) this.onSubmit;
                final i9.a_2 composableAction = (i9.a_2) this.onClick;
                DoramaDetailViewModel extra = (DoramaDetailViewModel) this.extra;
                p0.p_2 composer = (p0.p_2) obj;
                ((Integer) obj2).getClass();
                // The incoming int is only checked for type. The value passed on is always
                // p0.d_2.Y(1), whatever was received.
                int i = p0.d_2.Y(1);
                k0.a_2.g(title, this.onAction, this.onBack, composableFunction1, composableAction, extra, composer, i);
                break;
            }
            case 1: {
                DoramaPlayerUiState uiState = (DoramaPlayerUiState) this.title;
                final i9.a_2 composableAction = (i9.a_2) this.onClick;
                final i9.a_2 composableAction2 = (i9.a_2) this.onSubmit;
                final i9.a_2 composableAction3 = (i9.a_2) this.extra;
                p0.p_2 composer = (p0.p_2) obj;
                ((Integer) obj2).getClass();
                int i2 = p0.d_2.Y(1);
                k2.c_2.b(uiState, this.onBack, composableAction, this.onAction, composableAction2, composableAction3, composer, i2);
                break;
            }
            case 2: {
                String title3 = (String) this.title;
                final i9.p_2 composableFunction2 = (i9.p_2) this.onSubmit;
                final i9.a_2 composableAction4 = (i9.a_2) this.onClick;
                NovelasViewModel2 viewModel = (NovelasViewModel2) this.extra;
                p0.p_2 composer = (p0.p_2) obj;
                ((Integer) obj2).getClass();
                int i3 = p0.d_2.Y(1);
                AppComposables.DetailScreen(title3, composableFunction2, this.onBack, this.onAction, composableAction4, viewModel, composer, i3);
                break;
            }
            default: {
                String title2 = (String) this.title;
                final i9.q_2 itemContent = (i9.q_2) this.onClick;
                final i9.l_2 composableFunction12 = (i9.l_2) this.onSubmit;
                ShortsDetailViewModel viewModel2 = (ShortsDetailViewModel) this.extra;
                p0.p_2 composer = (p0.p_2) obj;
                ((Integer) obj2).getClass();
                int i4 = p0.d_2.Y(1);
                k2.g_2.k(title2, itemContent, this.onAction, composableFunction12, this.onBack, viewModel2, composer, i4);
                break;
            }
        }
        return v8.t_2.a;
    }
}
