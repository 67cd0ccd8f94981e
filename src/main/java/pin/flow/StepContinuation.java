/*
 * Continuation object for UnblockViewModel.handleEvent. It keeps the resume point in label and the
 * value it resumes with in data, and invokeSuspend re-enters handleEvent with a null event and
 * this continuation.
 */
package pin.flow;

import app.coroutine.AbstractContinuation;

import app.coroutine.context.ContinuationHolder;

import app.mimebex.request.BiometryOutcome;

public final class StepContinuation extends AbstractContinuation {
   public Object data;
   public int label;
   public BiometryOutcome result;
   public UnblockViewModel nextStep;
   public UnblockViewModel stepHolder;
   public final UnblockViewModel owner;

   public StepContinuation(UnblockViewModel owner, ContinuationHolder holder) {
      super(holder);
      this.owner = owner;
   }

   public final Object invokeSuspend(Object result) {
      // Stores the resumed value before re-entry so handleEvent can read it from data.
      this.data = result;
      // The high bit marks this call as a resumption of the suspended function.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleEvent(null, this);
   }
}
