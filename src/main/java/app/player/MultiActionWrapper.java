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
import app.player3.ChannelItem;
import app.player3.ClearHistoryJob;
import app.screens.DoramaDetailViewModel;
import app.shorts.CurtasUiState;
import app.shorts.ShortAudioOption;
import app.shorts.ShortFeed;
import app.shorts.ShortSubtitle;
import app.shorts.ShortsDetailViewModel;
import app.shorts.ShortsListViewModel;
import app.shorts.ShortsViewModel;
import app.state.CounterState;
import app.state.MutableState;
import app.ui.home.HomeScreens;
import base.Unit;
import coroutines.CoroutineLauncher;
import functions.ComposableAction;
import functions.ComposableFunction1;
import jobs.ShortsViewModelTask;
import modifiers.SizeModifiers;

/**
 * Click action; {@code kind} selects what is done with {@code target} and {@code payload}.
 */
public final class MultiActionWrapper implements ComposableAction {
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
        // Each kind expects its own target and payload types. A mismatch throws ClassCastException
        // here, not at construction.
        switch (this.kind) {
            case 0:
                ((ComposableFunction1) this.target).invoke((DoramaItem) this.payload);
                break;
            case 1:
                ((DoramaDetailViewModel) this.target).loadDetail((String) this.payload);
                break;
            case 2:
                // The payload may be null for kind 2. The callback is then skipped.
                Number value = (Integer) this.payload;
                ComposableFunction1 callback = (ComposableFunction1) this.target;
                if (value != null) {
                    callback.invoke(value.intValue());
                }
                break;
            case 3:
                ((NovelasViewModel2) this.target).loadNovela((String) this.payload);
                break;
            case 4: {
                NovelasPlayerViewModel viewModel = (NovelasPlayerViewModel) this.target;
                ComposableAction action = (ComposableAction) this.payload;
                // Runs before the captured action, so anything the action triggers comes after
                // startSaving.
                viewModel.startSaving();
                action.invoke();
                break;
            }
            case 5:
                ((ComposableFunction1) this.target).invoke((EpisodeOption) this.payload);
                break;
            case 6: {
                PlayerViewModel viewModel = (PlayerViewModel) this.target;
                ComposableAction action = (ComposableAction) this.payload;
                // The refresh job runs in the view model's scope, so it ends when that scope is
                // cancelled. It is started before the action runs.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshLoopCoroutine(viewModel, null, 1), 3);
                action.invoke();
                break;
            }
            case 7:
                ((ComposableFunction1) this.target).invoke((ChannelItem) this.payload);
                break;
            case 8:
                ((ComposableFunction1) this.target).invoke((VideoQuality) this.payload);
                break;
            case 9: {
                app.player3.PlayerViewModel viewModel = (app.player3.PlayerViewModel) this.target;
                ((MutableState) this.payload).setValue(Boolean.FALSE);
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ClearHistoryJob(viewModel, null, 0), 3);
                break;
            }
            case 10:
                ((ShortsDetailViewModel) this.target).loadDetail((String) this.payload);
                break;
            case 11:
                ((ComposableFunction1) this.target).invoke(((ShortAudioOption) this.payload).languageCode);
                break;
            case 12: {
                ShortsViewModel viewModel = (ShortsViewModel) this.target;
                CounterState counter = (CounterState) this.payload;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ShortsViewModelTask(viewModel, null, 4), 3);
                // The counter goes up right after the task is launched, without waiting for it.
                // Each click adds 1.
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            }
            case 13:
                // Share the title as plain text through the system chooser
                Context context = (Context) this.target;
                // The title is read from the feed's current value at click time, not when this
                // wrapper was built.
                String text = SizeModifiers.concat("Assista \"", ((ShortFeed) ((MutableState) this.payload).getValue()).shortTitle, "\" no ShowBox: https://showbox.example");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text);
                // startActivity can throw, e.g. ActivityNotFoundException. The error goes to
                // HomeScreens.failure instead of propagating.
                try {
                    context.startActivity(Intent.createChooser(intent, null));
                } catch (Throwable e) {
                    HomeScreens.failure(e);
                }
                return Unit.INSTANCE;
            case 14:
                ((ComposableFunction1) this.target).invoke(((ShortSubtitle) this.payload).code);
                break;
            default:
                ((ShortsListViewModel) this.target).selectCard(String.valueOf(((CurtasUiState) ((MutableState) this.payload).getValue()).selectedIndex));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shortcut for kind 2. The payload may be null, in which case invoke does nothing.
     */
    public MultiActionWrapper(Integer payload, ComposableFunction1 target) {
        this.kind = 2;
        this.payload = payload;
        this.target = target;
    }
}
