/*
 * Coroutine lambda that copies the offline flag and pin-blocked status from an incoming AppState
 * into the view model's State. combine builds a fresh step through create, which stores the
 * AppState in data, and then runs that step's body at once with Unit. invokeSuspend reads the
 * current state from the owner and writes back a copy that changes only the two flags.
 */
package pin.flow;

import runtime.Intrinsics;

import app.coroutine.LambdaImpl;

import app.coroutine.context.ContinuationHolder;

import auth.AppState;
import auth.PinStatus;

import functions.Combiner;

import kotlin.Unit;

public final class StateUpdateStep extends LambdaImpl implements Combiner {
   public Object data;
   public final UnblockViewModel owner;

   public StateUpdateStep(UnblockViewModel owner, ContinuationHolder holder) {
      super(2, holder);
      this.owner = owner;
   }

   public final Object combine(Object appState, Object holder) {
      StateUpdateStep step = (StateUpdateStep)this.create((AppState)appState, (ContinuationHolder)holder);
      Unit unit = Unit.INSTANCE;
      step.invokeSuspend(unit);
      return unit;
   }

   public final ContinuationHolder create(Object appState, ContinuationHolder holder) {
      StateUpdateStep step = new StateUpdateStep(owner, holder);
      step.data = appState;
      return step;
   }

   public final Object invokeSuspend(Object result) {
      Intrinsics.throwOnFailure(result);
      AppState appState = (AppState)data;
      UnblockViewModel viewModel = owner;
      State state = (State) viewModel.currentState();
      boolean isOffline = appState.isOffline;
      PinStatus pinStatus = appState.pinStatus;
      // Any pin status other than BLOCKED gives false.
      boolean blocked = Intrinsics.areEqual(pinStatus, PinStatus.BLOCKED);
      // Mask 1017 sets every bit except 2 and 4, so only isOffline and isPinBlocked take the new
      // values, and the 0 passed for the counter is ignored in favour of the existing one.
      viewModel.setState(State.copy$default(state, null, isOffline, blocked, null, null, null, null, null, 0, null, 1017));
      return Unit.INSTANCE;
   }
}
