package app.shorts;

import android.content.Context;

import java.util.Iterator;

import app.ui.detail2.CategoryCard;
import app.ui.detail2.StorefrontUiState;

public final class SyncNotificationsCoroutine extends b9.j_2 implements i9.p_2 {
    public final int mode;
    public final Context context;
    public final p0.w0_2 state;

    /**
     * mode selects which UI state type is read from the held state, so it must match that state's
     * value.
     */
    public SyncNotificationsCoroutine(Context context, p0.w0_2 mutableState, z8.d_2 continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final z8.d_2 create(Object obj, z8.d_2 continuation) {
        p0.w0_2 mutableState = this.state;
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
        s9.x_2 coroutineScope = (s9.x_2) obj;
        z8.d_2 continuation = (z8.d_2) obj2;
        switch (this.mode) {
            case 0:
                return ((SyncNotificationsCoroutine) create(coroutineScope, continuation)).invokeSuspend(v8.t_2.a);
            default:
                return ((SyncNotificationsCoroutine) create(coroutineScope, continuation)).invokeSuspend(v8.t_2.a);
        }
    }

    // Enqueues an image request for every non-blank poster URL of the current state
    @Override
    public final Object invokeSuspend(Object obj) {
        v8.t_2 unit = v8.t_2.a;
        p0.h2_2 mutableState = this.state;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                a9.a_2 coroutineSingletons = a9.a_2.COROUTINE_SUSPENDED;
                l2.e_2.c0(obj);
                s6.g_2 imageLoader = s6.a_2.a(context);
                // Mode 0 expects a CurtasUiState value and reads its categoryCards. Any other
                // value type throws ClassCastException.
                Iterator iterator = ((CurtasUiState) mutableState.getValue()).categoryCards.iterator();
                while (iterator.hasNext()) {
                    String str = ((CategoryCard) iterator.next()).posterUrl;
                    // Null URLs and URLs for which q9.g_2.y0 is true are both skipped.
                    if (str != null) {
                        if (q9.g_2.y0(str)) {
                            str = null;
                        }
                        if (str != null) {
                            d7.h_2 requestBuilder = new d7.h_2(context);
                            requestBuilder.c = str;
                            d7.i_2 request = requestBuilder.a();
                            // Requests go to s9.z_2.c on imageLoader.e and are not awaited here.
                            // Repeated URLs each get their own request, so cards with "a", null
                            // and "a" produce two requests.
                            s9.z_2.c(imageLoader.e, null, new s6.e_2(imageLoader, request, null, 0), 3);
                        }
                    }
                }
                return unit;
            default:
                a9.a_2 coroutineSingletons2 = a9.a_2.COROUTINE_SUSPENDED;
                l2.e_2.c0(obj);
                s6.g_2 imageLoader2 = s6.a_2.a(context);
                // Mode 1 expects a StorefrontUiState value and reads its categories. The per-card
                // handling is identical to mode 0.
                Iterator iterator2 = ((StorefrontUiState) mutableState.getValue()).categories.iterator();
                while (iterator2.hasNext()) {
                    String str2 = ((CategoryCard) iterator2.next()).posterUrl;
                    if (str2 != null) {
                        if (q9.g_2.y0(str2)) {
                            str2 = null;
                        }
                        if (str2 != null) {
                            d7.h_2 requestBuilder2 = new d7.h_2(context);
                            requestBuilder2.c = str2;
                            d7.i_2 request2 = requestBuilder2.a();
                            s9.z_2.c(imageLoader2.e, null, new s6.e_2(imageLoader2, request2, null, 0), 3);
                        }
                    }
                }
                return unit;
        }
    }
}
