package app.screens;

import components.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Callback that re-invokes ScreenHelpers.mediaSection with every argument captured at
 * construction.
 */
public final class ConfigInvoker implements Function2 {
   public final DoramaPlayerUiState uiState;
   public final boolean enabled;
   public final float value;
   public final Function0 onClick;
   public final Function1 onValueChange;
   public final Function1 onSelect;
   public final b1.q_2 modifier;

   /**
    * changed is accepted but not stored. The value forwarded later is fixed.
    */
   public ConfigInvoker(DoramaPlayerUiState uiState, boolean enabled, float value, Function0 onClick, Function1 onValueChange, Function1 onSelect, b1.q_2 modifier, int changed) {
      this.uiState = uiState;
      this.enabled = enabled;
      this.value = value;
      this.onClick = onClick;
      this.onValueChange = onValueChange;
      this.onSelect = onSelect;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      p0.p_2 composer = (p0.p_2) composerArg;
      DoramaPlayerUiState uiState = this.uiState;
      boolean enabled = this.enabled;
      float value = this.value;
      Function0 onClick = this.onClick;
      Function1 onValueChange = this.onValueChange;
      Function1 onSelect = this.onSelect;
      b1.q_2 modifier = this.modifier;
      // 27649 goes to Y on every call, whatever changed value invoke receives, so each
      // re-invocation passes the same flags.
      int updated = p0.d_2.Y(27649);
      ScreenHelpers.mediaSection(uiState, enabled, value, onClick, onValueChange, onSelect, modifier, composer, updated);
      return Unit.INSTANCE;
   }
}
