/*
 * Coroutine body that asks Coil's ImageLoader for the context to load the newest cover image of
 * each category card in the current UI state, without waiting for the loads. Mode 0 reads the
 * state value as CurtasUiState and mode 1 reads it as StorefrontUiState; otherwise the steps are
 * the same. create copies the context, state and mode into a new instance, and invoke runs that
 * instance at once with Unit.
 */
package app.shorts;

import android.content.Context;

import java.util.Iterator;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import app.ui.detail2.CategoryCard;
import app.ui.detail2.StorefrontUiState;

public final class SyncNotificationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final Context context;
    public final MutableState state;

    public SyncNotificationsCoroutine(Context context, MutableState mutableState, Continuation continuation, int i) {
        // The arity of 2 matches the two-argument invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.mode = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.state;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                return new SyncNotificationsCoroutine(context, mutableState, continuation, 0);
            default:
                return new SyncNotificationsCoroutine(context, mutableState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.mode) {
            case 0:
                return ((SyncNotificationsCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SyncNotificationsCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Enqueues an image request for every non-blank poster URL of the current state
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // The state is read once, when the body runs, so cards added to the state later are not
        // requested by this run.
        State mutableState = this.state;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows a failed resume, so no requests are made in that case.
                ResultKt.throwOnFailure(obj);
                ImageLoader imageLoader = Coil.imageLoader(context);
                // The cast must match the value's actual type; a StorefrontUiState value here
                // throws ClassCastException.
                Iterator iterator = ((CurtasUiState) mutableState.getValue()).getCategoryCards().iterator();
                while (iterator.hasNext()) {
                    String str = ((CategoryCard) iterator.next()).getNewestCover();
                    // Null and blank covers are skipped. A blank string is turned into null and
                    // then fails the second check, so a cover of "  " is dropped while a non-blank
                    // URL is enqueued.
                    if (str != null) {
                        if (StringsKt.isBlank(str)) {
                            str = null;
                        }
                        if (str != null) {
                            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                            requestBuilder.data(str);
                            ImageRequest request = requestBuilder.build();
                            // enqueue returns without suspending and its result is not kept, so
                            // the loop finishes without waiting for any image.
                            imageLoader.enqueue(request);
                        }
                    }
                }
                // Nothing in this branch suspends, so the body completes in one step and returns
                // Unit.
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ImageLoader imageLoader2 = Coil.imageLoader(context);
                // Same steps as mode 0, except the value is read as StorefrontUiState.
                Iterator iterator2 = ((StorefrontUiState) mutableState.getValue()).getCategoryCards().iterator();
                while (iterator2.hasNext()) {
                    String str2 = ((CategoryCard) iterator2.next()).getNewestCover();
                    if (str2 != null) {
                        if (StringsKt.isBlank(str2)) {
                            str2 = null;
                        }
                        if (str2 != null) {
                            ImageRequest.Builder requestBuilder2 = new ImageRequest.Builder(context);
                            requestBuilder2.data(str2);
                            ImageRequest request2 = requestBuilder2.build();
                            imageLoader2.enqueue(request2);
                        }
                    }
                }
                return unit;
        }
    }
}
