/*
 * Resumes DoramasViewModel.loadGenres after a suspension and has slots for a view model and
 * genres. invokeSuspend records the result, sets the top bit of label while keeping its lower
 * bits, and calls loadGenres again with the view model and itself.
 */
package app.screens;

import com.melrelin.app.core.data.DoramaGenres;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDetailContinuation extends ContinuationImpl {
   public DoramasViewModel savedController;
   public DoramaGenres savedGenres;
   public Object result;
   public int label;
   public final DoramasViewModel controller;

   public LoadDetailContinuation(DoramasViewModel controller, ContinuationImpl completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DoramasViewModel.loadGenres(this.controller, this);
   }
}
