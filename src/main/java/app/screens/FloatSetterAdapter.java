/*
 * Adapts a Float callback to a MutableFloatState. invoke unboxes the value, stores it as the
 * state's float value and returns Unit, whatever the variant.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatSetterAdapter implements Function1 {
   public final int variant;
   public final androidx.compose.runtime.MutableFloatState floatState;

   public FloatSetterAdapter(androidx.compose.runtime.MutableFloatState floatState, int variant) {
      this.variant = variant;
      this.floatState = floatState;
   }

   @Override
   public final Object invoke(Object value) {
      // A null or non-Float argument throws here, before the state is touched.
      float floatValue = (Float) value;
      switch (this.variant) {
      case 0:
         this.floatState.setFloatValue(floatValue);
         break;
      default:
         this.floatState.setFloatValue(floatValue);
         break;
      }
      return Unit.INSTANCE;
   }
}
