package app.ui.detail2;

import app.screens.CacheResetJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the loading state, then launches a CacheResetJob in scope; mode only picks the job's
 * trailing number, 17 or 18.
 */
public final class LoadingAction implements Function0 {
    public final int mode;
    public final x9.d_2 scope;
    public final p0.w0_2 loadingState;
    public final x.t_2 navController;

    public LoadingAction(x9.d_2 coroutineScope, p0.w0_2 mutableState, x.t_2 navController, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.loadingState = mutableState;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The state is cleared before the launch, so it already reads false when the job
                // is started.
                Boolean hidden = Boolean.FALSE;
                this.loadingState.setValue(hidden);
                CacheResetJob cacheResetJob = new CacheResetJob(this.navController, null, 17);
                s9.z_2.p(this.scope, null, null, cacheResetJob, 3);
                break;
            default:
                Boolean hidden2 = Boolean.FALSE;
                this.loadingState.setValue(hidden2);
                CacheResetJob cacheResetJob2 = new CacheResetJob(this.navController, null, 18);
                s9.z_2.p(this.scope, null, null, cacheResetJob2, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
