/*
 * Captures an icon, a label, a click handler and changed flags so a labelled row can be re-run
 * with a Composer. Variant 0 calls ScreenHelpers.screenList and any other value calls
 * DoramaItemRow.navigationRow, passing the same three values in the same order.
 */
package app.screens;

import components.DoramaItemRow;
import app.ui.helpers.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringInvoker implements Function2 {
   public final int variant;
   public final androidx.compose.ui.graphics.vector.ImageVector icon;
   public final String label;
   public final Function0 onClick;
   public final int changed;

   public StringInvoker(androidx.compose.ui.graphics.vector.ImageVector icon, String label, Function0 onClick, int changed, int variant) {
      this.variant = variant;
      this.icon = icon;
      this.label = label;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      switch (this.variant) {
      case 0: {
         // As in RetryInvoker, the stored flags are ORed with 1 and passed through
         // updateChangedFlags before they become the last argument.
         int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         ScreenHelpers.screenList(this.icon, this.label, this.onClick, composer, updated);
         break;
      }
      default: {
         int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         DoramaItemRow.navigationRow(this.icon, this.label, this.onClick, composer, updated);
         break;
      }
      }
      return Unit.INSTANCE;
   }
}
