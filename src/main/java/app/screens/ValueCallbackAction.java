/*
 * Holds a float and a one-argument callback. Each invoke boxes the float with Float.valueOf and
 * passes it to onValue, so a value of 0.5f reaches onValue as Float 0.5 every time.
 */
package app.screens;

public final class ValueCallbackAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 onValue;
    public final float value;
    /**
     * All four cases, default included, run the same two steps, so mode does not affect what
     * onValue receives.
     */
    public final int mode;

    public ValueCallbackAction(kotlin.jvm.functions.Function1 composableFunction1, float f, int mode) {
        this.mode = mode;
        this.onValue = composableFunction1;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Float boxedForFraction = Float.valueOf(value);
                onValue.invoke(boxedForFraction);
                break;
            }
            case 1: {
                Float boxedForFraction2 = Float.valueOf(value);
                onValue.invoke(boxedForFraction2);
                break;
            }
            case 2: {
                Float boxedForFraction3 = Float.valueOf(value);
                onValue.invoke(boxedForFraction3);
                break;
            }
            default: {
                Float boxedForFraction4 = Float.valueOf(value);
                onValue.invoke(boxedForFraction4);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
