/*
 * Holds the arguments for ScreenHelpers.mediaSection so the call can be re-run later with a
 * Composer. invoke copies each field into a local, passes them in constructor order and returns
 * Unit.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.helpers.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfigInvoker implements Function2 {
   /**
    * All fields are final and set once, so every re-run passes the same UI state, slider value and
    * callbacks.
    */
   public final DoramaPlayerUiState uiState;
   public final boolean enabled;
   public final float value;
   public final Function0 onClick;
   public final Function1 onValueChange;
   public final Function1 onSelect;
   public final Modifier modifier;

   public ConfigInvoker(DoramaPlayerUiState uiState, boolean enabled, float value, Function0 onClick, Function1 onValueChange, Function1 onSelect, Modifier modifier, int changed) {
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
      Composer composer = (Composer) composerArg;
      DoramaPlayerUiState uiState = this.uiState;
      boolean enabled = this.enabled;
      float value = this.value;
      Function0 onClick = this.onClick;
      Function1 onValueChange = this.onValueChange;
      Function1 onSelect = this.onSelect;
      Modifier modifier = this.modifier;
      // The flags come from updateChangedFlags on a fixed constant, so they are the same on every
      // call whatever changed value arrives here.
      int updated = RecomposeScopeImplKt.updateChangedFlags(27649);
      ScreenHelpers.mediaSection(uiState, enabled, value, onClick, onValueChange, onSelect, modifier, composer, updated);
      return Unit.INSTANCE;
   }
}
