package app.guide;

/**
 * Both kinds invoke the wrapped action and return unit. kind changes nothing else.
 */
public final class DelegatingAction implements i9.a_2 {
    public final int kind;
    public final i9.a_2 $onTogglePin;

    public DelegatingAction(int kind, i9.a_2 action) {
        this.kind = kind;
        this.$onTogglePin = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$onTogglePin.invoke();
                return v8.t_2.a;
            default:
                this.$onTogglePin.invoke();
                return v8.t_2.a;
        }
    }
}
