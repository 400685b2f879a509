/*
 * Zero-argument click handler that performs one of sixteen actions chosen by kind, each on a
 * target and a payload stored as Object. Most kinds hand the payload, or a value read from it, to
 * a Function1 or a view model method. The rest launch a coroutine in the view model's scope,
 * update Compose state or open a share chooser. Wrong types for a kind only show up as
 * ClassCastException when the action runs.
 */
package app.player;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.melrelin.app.core.data.VideoQuality;

import app.novelas.NovelasPlayerViewModel;
import app.novelas.NovelasViewModel2;
import app.player2.EpisodeOption;
import app.player2.PlayerViewModel;
import app.player2.RefreshLoopCoroutine;
import com.melrelin.app.core.data.LiveStream;
import app.player3.ClearHistoryJob;
import app.screens.DoramaDetailViewModel;
import app.shorts.CurtasUiState;
import app.shorts.ShortAudioOption;
import app.shorts.ShortFeed;
import app.shorts.ShortSubtitle;
import app.shorts.ShortsDetailViewModel;
import app.shorts.ShortsListViewModel;
import app.shorts.ShortsViewModel;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.ui.home.HomeScreens;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jobs.ShortsViewModelTask;
import app.catalog.DoramaItem;

/**
 * Click action; {@code kind} selects what is done with {@code target} and {@code payload}.
 */
public final class MultiActionWrapper implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiActionWrapper(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((DoramaItem) this.payload);
                break;
            case 1:
                ((DoramaDetailViewModel) this.target).loadDetail((String) this.payload);
                break;
            case 2:
                // Kind 2 skips the callback when the payload is null; a payload of 7 calls it with
                // 7.
                Number value = (Integer) this.payload;
                Function1 callback = (Function1) this.target;
                if (value != null) {
                    callback.invoke(value.intValue());
                }
                break;
            case 3:
                ((NovelasViewModel2) this.target).loadNovela((String) this.payload);
                break;
            case 4: {
                NovelasPlayerViewModel viewModel = (NovelasPlayerViewModel) this.target;
                Function0 action = (Function0) this.payload;
                viewModel.startSaving();
                action.invoke();
                break;
            }
            case 5:
                ((Function1) this.target).invoke((EpisodeOption) this.payload);
                break;
            case 6: {
                PlayerViewModel viewModel = (PlayerViewModel) this.target;
                Function0 action = (Function0) this.payload;
                // launch returns without waiting, so action runs while the RefreshLoopCoroutine
                // may still be pending or running.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshLoopCoroutine(viewModel, 1));
                action.invoke();
                break;
            }
            case 7:
                ((Function1) this.target).invoke((LiveStream) this.payload);
                break;
            case 8:
                ((Function1) this.target).invoke((VideoQuality) this.payload);
                break;
            case 9: {
                app.player3.PlayerViewModel viewModel = (app.player3.PlayerViewModel) this.target;
                ((MutableState) this.payload).setValue(Boolean.FALSE);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearHistoryJob(viewModel, null, 0));
                break;
            }
            case 10:
                ((ShortsDetailViewModel) this.target).load((String) this.payload);
                break;
            case 11:
                ((Function1) this.target).invoke(((ShortAudioOption) this.payload).getLang());
                break;
            case 12: {
                ShortsViewModel viewModel = (ShortsViewModel) this.target;
                MutableIntState counter = (MutableIntState) this.payload;
                // The counter is bumped right after launch without waiting for the task. A counter
                // at 4 reads 5 once this returns, however far the task has got.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShortsViewModelTask(viewModel, null, 4));
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            }
            case 13:
                // Share the title as plain text through the system chooser
                Context context = (Context) this.target;
                // The title comes from the ShortFeed held in the state at click time, not at
                // construction.
                String text = "Assista \"" + ((ShortFeed) ((MutableState) this.payload).getValue()).getShortTitle() + "\" no ShowBox: https://showbox.example";
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text);
                try {
                    // The SEND intent is wrapped in a chooser with a null title. Any Throwable
                    // from startActivity is caught and turned into a discarded failure result, so
                    // the click returns normally.
                    context.startActivity(Intent.createChooser(intent, null));
                } catch (Throwable e) {
                    kotlin.ResultKt.createFailure(e);
                }
                // Returns here instead of breaking, which yields the same Unit as the common
                // return at the end.
                return Unit.INSTANCE;
            case 14:
                ((Function1) this.target).invoke(((ShortSubtitle) this.payload).getCode());
                break;
            default:
                ((ShortsListViewModel) this.target).selectCard(String.valueOf(((CurtasUiState) ((MutableState) this.payload).getValue()).getSelectedIndex()));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shortcut for kind 2 that takes the payload first and the callback second.
     */
    public MultiActionWrapper(Integer payload, Function1 target) {
        this.kind = 2;
        this.payload = payload;
        this.target = target;
    }
}
