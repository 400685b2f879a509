/*
 * Resumes DoramasViewModel.loadSeries after a suspension and has slots for a view model and an
 * index. invokeSuspend records the result, sets the top bit of label, and calls loadSeries again
 * with the view model, 0 and itself.
 */
package app.screens;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadListContinuation extends ContinuationImpl {
   public DoramasViewModel savedController;
   public int savedIndex;
   public Object result;
   public int label;
   public final DoramasViewModel controller;

   public LoadListContinuation(DoramasViewModel controller, ContinuationImpl completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return DoramasViewModel.loadSeries(this.controller, 0, this);
   }
}
