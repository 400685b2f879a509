package app.guide;

import app.ui.home.HomeScreens;

/**
 * Coroutine body that runs action.b() once. All four kinds behave the same in every method, and
 * kind is kept so that create builds a copy with the same value.
 */
public final class SafeRunCoroutine extends b9.j_2 implements i9.p_2 {
    public final int kind;
    /**
     * This field is not final because create assigns it after construction, so an instance made
     * only by the constructor has it null.
     */
    public Object scope;
    public final g1.p_2 action;

    public SafeRunCoroutine(g1.p_2 action, z8.d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final z8.d_2 create(Object value, z8.d_2 continuation) {
        switch (this.kind) {
            case 0: {
                SafeRunCoroutine coroutine = new SafeRunCoroutine(this.action, continuation, 0);
                coroutine.scope = value;
                return coroutine;
            }
            case 1: {
                SafeRunCoroutine coroutine = new SafeRunCoroutine(this.action, continuation, 1);
                coroutine.scope = value;
                return coroutine;
            }
            case 2: {
                SafeRunCoroutine coroutine = new SafeRunCoroutine(this.action, continuation, 2);
                coroutine.scope = value;
                return coroutine;
            }
            // Any kind other than 0, 1 or 2 is copied as 3.
            default: {
                SafeRunCoroutine coroutine = new SafeRunCoroutine(this.action, continuation, 3);
                coroutine.scope = value;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        s9.x_2 coroutineScope = (s9.x_2) scopeArg;
        z8.d_2 continuation = (z8.d_2) continuationArg;
        switch (kind) {
            case 0: {
                // invoke ignores what invokeSuspend returns and always yields unit, for every
                // kind.
                SafeRunCoroutine coroutine = (SafeRunCoroutine) create(coroutineScope, continuation);
                v8.t_2 unit = v8.t_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SafeRunCoroutine coroutine = (SafeRunCoroutine) create(coroutineScope, continuation);
                v8.t_2 unit = v8.t_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SafeRunCoroutine coroutine = (SafeRunCoroutine) create(coroutineScope, continuation);
                v8.t_2 unit = v8.t_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SafeRunCoroutine coroutine = (SafeRunCoroutine) create(coroutineScope, continuation);
                v8.t_2 unit = v8.t_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        v8.t_2 unit = v8.t_2.a;
        g1.p_2 action = this.action;
        switch (kind) {
            case 0: {
                a9.a_2 suspended = a9.a_2.COROUTINE_SUSPENDED;
                // This check sits outside the try, so a failure it raises is not caught by the
                // handler below.
                HomeScreens.throwIfFailure(result);
                s9.x_2 coroutineScope = (s9.x_2) this.scope;
                try {
                    action.b();
                    break;
                } catch (Throwable e) {
                    // Any Throwable from action.b() goes to wrapFailure, and its return value is
                    // dropped. Control then leaves the switch and returns unit.
                    HomeScreens.wrapFailure(e);
                    break;
                }
            }
            case 1: {
                a9.a_2 suspended = a9.a_2.COROUTINE_SUSPENDED;
                HomeScreens.throwIfFailure(result);
                s9.x_2 coroutineScope = (s9.x_2) this.scope;
                try {
                    action.b();
                    break;
                } catch (Throwable e) {
                    HomeScreens.wrapFailure(e);
                    break;
                }
            }
            case 2: {
                a9.a_2 suspended = a9.a_2.COROUTINE_SUSPENDED;
                HomeScreens.throwIfFailure(result);
                s9.x_2 coroutineScope = (s9.x_2) this.scope;
                try {
                    action.b();
                    break;
                } catch (Throwable e) {
                    HomeScreens.wrapFailure(e);
                    break;
                }
            }
            default: {
                a9.a_2 suspended = a9.a_2.COROUTINE_SUSPENDED;
                HomeScreens.throwIfFailure(result);
                s9.x_2 coroutineScope = (s9.x_2) this.scope;
                try {
                    action.b();
                    break;
                } catch (Throwable e) {
                    HomeScreens.wrapFailure(e);
                    break;
                }
            }
        }
        return unit;
    }
}
