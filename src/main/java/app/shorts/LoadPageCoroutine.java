package app.shorts;

/**
 * Coroutine body whose mode is copied into every instance made by create. Both modes currently
 * load the same detail.
 */
public final class LoadPageCoroutine extends b9.j_2 implements i9.p_2 {
    public final int mode;
    public final ShortsDetailViewModel repository;
    public final String query;

    public LoadPageCoroutine(ShortsDetailViewModel shortsDetailViewModel, String str, z8.d_2 continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.repository = shortsDetailViewModel;
        this.query = str;
    }

    @Override
    public final z8.d_2 create(Object obj, z8.d_2 continuation) {
        String str = this.query;
        switch (this.mode) {
            case 0:
                return new LoadPageCoroutine(this.repository, str, continuation, 0);
            default:
                return new LoadPageCoroutine(this.repository, str, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s9.x_2 coroutineScope = (s9.x_2) obj;
        z8.d_2 continuation = (z8.d_2) obj2;
        switch (this.mode) {
            case 0:
                return ((LoadPageCoroutine) create(coroutineScope, continuation)).invokeSuspend(v8.t_2.a);
            default:
                return ((LoadPageCoroutine) create(coroutineScope, continuation)).invokeSuspend(v8.t_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                a9.a_2 coroutineSingletons = a9.a_2.COROUTINE_SUSPENDED;
                l2.e_2.c0(obj);
                this.repository.loadDetail(this.query);
                return v8.t_2.a;
            default:
                a9.a_2 coroutineSingletons2 = a9.a_2.COROUTINE_SUSPENDED;
                l2.e_2.c0(obj);
                this.repository.loadDetail(this.query);
                return v8.t_2.a;
        }
    }
}
