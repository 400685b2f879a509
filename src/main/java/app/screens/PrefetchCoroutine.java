/*
 * Runs a one-shot coroutine that moves focus to a list once its UI state has items. invoke builds
 * a fresh copy through create with the given scope and completion, then runs invokeSuspend on it
 * directly with Unit. Variant 0 reads the state as DoramasUiState and any other variant as
 * NovelasUiState. Each calls requestFocus only when the item list is non-empty.
 */
package app.screens;

import app.novelas.NovelasUiState;
import app.ui.home.HomeScreens;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

public final class PrefetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create to the value it receives, which invoke passes in as the CoroutineScope.
    */
   public Object scope;
   public final int variant;
   public final androidx.compose.ui.focus.FocusRequester focusRequester;
   public final androidx.compose.runtime.MutableState uiState;

   public PrefetchCoroutine(androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState uiState, Continuation completion, int variant) {
      // The 2 is the lambda's arity: a scope plus the completion continuation.
      super(2, completion);
      this.variant = variant;
      this.focusRequester = focusRequester;
      this.uiState = uiState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each copy keeps this one's focus requester and state holder. Variant 0 stays 0 and any
      // other variant becomes 1.
      switch (this.variant) {
      case 0: {
         PrefetchCoroutine coroutine = new PrefetchCoroutine(this.focusRequester, this.uiState, completion, 0);
         coroutine.scope = value;
         return coroutine;
      }
      default: {
         PrefetchCoroutine coroutine = new PrefetchCoroutine(this.focusRequester, this.uiState, completion, 1);
         coroutine.scope = value;
         return coroutine;
      }
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      CoroutineScope scope = (CoroutineScope) scopeArg;
      Continuation completion = (Continuation) completionArg;
      switch (this.variant) {
      case 0: {
         PrefetchCoroutine coroutine = (PrefetchCoroutine) this.create(scope, completion);
         Unit unit = Unit.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      default: {
         PrefetchCoroutine coroutine = (PrefetchCoroutine) this.create(scope, completion);
         Unit unit = Unit.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      State state = this.uiState;
      androidx.compose.ui.focus.FocusRequester requester = this.focusRequester;
      switch (this.variant) {
      case 0: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // A failed result is rethrown here, before any state is read.
         kotlin.ResultKt.throwOnFailure(result);
         CoroutineScope scope = (CoroutineScope) this.scope;
         try {
            // An empty list leaves focus where it is. The cast fails if the state does not hold a
            // DoramasUiState.
            if (!((DoramasUiState) state.getValue()).getItems().isEmpty()) {
               requester.requestFocus();
            }
         } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
         }
         return unit;
      }
      default: {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         kotlin.ResultKt.throwOnFailure(result);
         CoroutineScope scope = (CoroutineScope) this.scope;
         try {
            // Same check as variant 0, for NovelasUiState.
            if (!((NovelasUiState) state.getValue()).getItems().isEmpty()) {
               requester.requestFocus();
            }
         } catch (Throwable e) {
            kotlin.ResultKt.createFailure(e);
         }
         return unit;
      }
      }
   }
}
