/*
 * Wraps a callback so that DetailViewModel.saveResume runs first for every variant, and the
 * callback runs only after it returns. If saveResume throws, the callback is not invoked. invoke
 * returns Unit.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunThenCallback implements Function0 {
   public final int variant;
   public final DetailViewModel viewModel;
   public final Function0 callback;

   public RunThenCallback(DetailViewModel viewModel, Function0 callback, int variant) {
      this.variant = variant;
      this.viewModel = viewModel;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
      case 0:
         this.viewModel.saveResume();
         this.callback.invoke();
         break;
      default:
         this.viewModel.saveResume();
         this.callback.invoke();
         break;
      }
      return Unit.INSTANCE;
   }
}
