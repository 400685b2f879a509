/*
 * Captures a click handler, a modifier and changed flags so a header-style composable can be
 * re-run with a Composer. Variant 0 calls ScreenHelpers.screenHeader and any other value calls
 * DoramaItemRow.doramaTitle; both get the same handler and modifier.
 */
package app.screens;

import components.DoramaItemRow;
import app.ui.helpers.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RetryInvoker implements Function2 {
   public final int variant;
   public final Function0 onClick;
   public final androidx.compose.ui.Modifier modifier;
   public final int changed;

   public RetryInvoker(Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int variant) {
      this.variant = variant;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      switch (this.variant) {
      case 0: {
         // The stored changed value is ORed with 1 and passed through updateChangedFlags before it
         // becomes the last argument.
         int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         ScreenHelpers.screenHeader(this.onClick, this.modifier, composer, updated);
         break;
      }
      default: {
         int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         DoramaItemRow.doramaTitle(this.onClick, this.modifier, composer, updated);
         break;
      }
      }
      return Unit.INSTANCE;
   }
}
