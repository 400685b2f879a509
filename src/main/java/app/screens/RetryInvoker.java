package app.screens;

import components.DoramaItemRow;
import components.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes a composable with the captured click handler and modifier. Variant 0 calls
 * screenHeader and any other value calls doramaTitle.
 */
public final class RetryInvoker implements Function2 {
   public final int variant;
   public final Function0 onClick;
   public final b1.q_2 modifier;
   public final int changed;

   public RetryInvoker(Function0 onClick, b1.q_2 modifier, int changed, int variant) {
      this.variant = variant;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      p0.p_2 composer = (p0.p_2) composerArg;
      switch (this.variant) {
      case 0: {
         // The stored changed value, with bit 0 set, is passed to Y. invoke's own changed argument
         // is never read.
         int updated = p0.d_2.Y(this.changed | 1);
         ScreenHelpers.screenHeader(this.onClick, this.modifier, composer, updated);
         break;
      }
      default: {
         int updated = p0.d_2.Y(this.changed | 1);
         DoramaItemRow.doramaTitle(this.onClick, this.modifier, composer, updated);
         break;
      }
      }
      return Unit.INSTANCE;
   }
}
