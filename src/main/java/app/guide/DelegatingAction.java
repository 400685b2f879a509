/*
 * Wraps a Function0 and, when invoked, runs it once and returns Unit.
 */
package app.guide;

public final class DelegatingAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 $onTogglePin;

    public DelegatingAction(int kind, kotlin.jvm.functions.Function0 action) {
        this.kind = kind;
        this.$onTogglePin = action;
    }

    @Override
    public final Object invoke() {
        // The 0 branch and the default branch do the same thing, so kind does not change the
        // outcome.
        switch (this.kind) {
            case 0:
                this.$onTogglePin.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.$onTogglePin.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
