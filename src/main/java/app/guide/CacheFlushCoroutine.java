/*
 * Runs one of two suspend bodies chosen by kind, each built fresh by create and run straight away
 * by invoke. Kind 0 holds an i9.a_2 target and just invokes it. Any other kind holds a v6.d_2
 * target and locks it; if its u flag is set and v is clear, it calls C and then F, recording
 * IOExceptions in w or x.
 */
package app.guide;

import app.ui.home.HomeScreens;
import java.io.IOException;
import widgets.Toggle;

public final class CacheFlushCoroutine extends b9.j_2 implements i9.p_2 {
    public final int kind;
    public final Object target;

    public CacheFlushCoroutine(Object obj, z8.d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final z8.d_2 create(Object value, z8.d_2 continuation) {
        switch (this.kind) {
            case 0:
                // create keeps kind and target and casts the target back to the type its kind
                // expects, so a target of the wrong type fails here with ClassCastException.
                return new CacheFlushCoroutine((i9.a_2) this.target, continuation, 0);
            default:
                return new CacheFlushCoroutine((v6.d_2) this.target, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        s9.x_2 coroutineScope = (s9.x_2) scopeArg;
        z8.d_2 continuation = (z8.d_2) continuationArg;
        switch (kind) {
            case 0:
                CacheFlushCoroutine coroutine = (CacheFlushCoroutine) create(coroutineScope, continuation);
                v8.t_2 unit = v8.t_2.a;
                // Kind 0 drops what invokeSuspend returns and returns unit, while the default
                // branch returns invokeSuspend's value as is.
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                return ((CacheFlushCoroutine) create(coroutineScope, continuation)).invokeSuspend(v8.t_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                a9.a_2 suspended = a9.a_2.COROUTINE_SUSPENDED;
                HomeScreens.throwIfFailure(result);
                ((i9.a_2) this.target).invoke();
                return v8.t_2.a;
            }
            default: {
                a9.a_2 suspended = a9.a_2.COROUTINE_SUSPENDED;
                HomeScreens.throwIfFailure(result);
                v6.d_2 cache = (v6.d_2) this.target;
                // The flag checks and both calls all run under the target's monitor.
                synchronized (cache) {
                    if (cache.u && !cache.v) {
                        try {
                            // Lets the IOException below be caught
                            if (false) {
                                throw (IOException) null;
                            }
                            cache.C();
                        } catch (IOException e) {
                            cache.w = true;
                        }
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // F runs only once r is at least 2000: an r of 1999 skips it and an r
                            // of 2000 calls it.
                            if (cache.r >= 2000) {
                                cache.F();
                            }
                        } catch (IOException e) {
                            cache.x = true;
                            // A failing F sets x and replaces s with a new Toggle.buffered value.
                            // A failing C only sets w and still lets the r check run.
                            cache.s = Toggle.buffered(new pa.f_2());
                        }
                    }
                }
                return v8.t_2.a;
            }
        }
    }
}
