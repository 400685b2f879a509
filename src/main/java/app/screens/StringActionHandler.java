/*
 * Passes the stored text to onString when invoked. Modes 0 to 4 pass it even when it is null. Mode
 * 5, set by the two-argument constructor, goes to the default case, which calls onString only when
 * text is not null.
 */
package app.screens;

public final class StringActionHandler implements kotlin.jvm.functions.Function0 {

    public final String text;
    public final kotlin.jvm.functions.Function1 onString;
    public final int mode;

    /**
     * Any mode outside 0 to 4 given here also lands in the null-checked default case.
     */
    public StringActionHandler(int mode, String str, kotlin.jvm.functions.Function1 composableFunction1) {
        this.mode = mode;
        this.text = str;
        this.onString = composableFunction1;
    }

    public StringActionHandler(String str, kotlin.jvm.functions.Function1 composableFunction1) {
        this.mode = 5;
        this.text = str;
        this.onString = composableFunction1;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                onString.invoke(text);
                break;
            }
            case 1: {
                onString.invoke(text);
                break;
            }
            case 2: {
                onString.invoke(text);
                break;
            }
            case 3: {
                onString.invoke(text);
                break;
            }
            case 4: {
                onString.invoke(text);
                break;
            }
            default: {
                String value = text;
                if (value != null) {
                    onString.invoke(value);
                }
                // With a null text, onString is not called at all and invoke still returns Unit.
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
