/*
 * Shows each String that a flow emits as a short Toast on the stored Context.
 */
package app.guide;

import android.content.Context;
import android.widget.Toast;

public final class ToastCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final Context context;

    public ToastCollector(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                String message = (String) value;
                // The 0 duration is Toast.LENGTH_SHORT. emit shows the toast and returns Unit
                // without suspending, and a value that is not a String throws ClassCastException.
                Toast.makeText(this.context, message, 0).show();
                return kotlin.Unit.INSTANCE;
            }
            // The default branch repeats kind 0 exactly, so kind does not change what is shown.
            default: {
                String message = (String) value;
                Toast.makeText(this.context, message, 0).show();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
