/*
 * Immutable snapshot of the flow: the next screen, offline and blocked flags, merchant, unblock
 * code, new and confirmation pins, one-time unblock value, a work counter and an optional error.
 * New states are built either through the constructor or through copy$default, which takes a
 * bitmask saying which fields to carry over from an existing state. StateUpdateStep relies on
 * copy$default to change only the two flags while keeping everything else. Equality, hash and text
 * form all cover every field.
 */
package pin.flow;

import runtime.Intrinsics;

import strings.HashCombiner;

import util.HashUtils;

import auth.Merchant;
import auth.Pin;
import auth.UnblockCode;
import auth.UnblockOtp;

public final class State {
   public final NextScreen nextScreen;
   public final boolean isOffline;
   public final boolean isPinBlocked;
   public final Merchant merchant;
   public final UnblockCode unblockCode;
   public final Pin newPin;
   public final Pin confirmPin;
   public final UnblockOtp unblockOtp;
   /**
    * copy$default keeps it when bit 256 is set, and StateUpdateStep always keeps it.
    */
   public final int workInProgressCounter;
   /**
    * The only reference field without a null check, so it may be null; hashCode then adds 0 for
    * it.
    */
   public final Throwable error;

   /**
    * Each of the six checked references must be non-null; the two booleans, the counter and the
    * error are stored as given.
    */
   public State(NextScreen nextScreen, boolean isOffline, boolean isPinBlocked, Merchant merchant, UnblockCode unblockCode, Pin newPin, Pin confirmPin, UnblockOtp unblockOtp, int workInProgressCounter, Throwable error) {
      Intrinsics.checkParameterNotNull("nextScreen", nextScreen);
      Intrinsics.checkParameterNotNull("merchant", merchant);
      Intrinsics.checkParameterNotNull("unblockCode", unblockCode);
      Intrinsics.checkParameterNotNull("newPin", newPin);
      Intrinsics.checkParameterNotNull("confirmPin", confirmPin);
      Intrinsics.checkParameterNotNull("unblockOtp", unblockOtp);
      this.nextScreen = nextScreen;
      this.isOffline = isOffline;
      this.isPinBlocked = isPinBlocked;
      this.merchant = merchant;
      this.unblockCode = unblockCode;
      this.newPin = newPin;
      this.confirmPin = confirmPin;
      this.unblockOtp = unblockOtp;
      this.workInProgressCounter = workInProgressCounter;
      this.error = error;
   }

   // Each set bit in mask keeps the matching field of state instead of the given value.
   public static State copy$default(State state, NextScreen nextScreen, boolean isOffline, boolean isPinBlocked, Merchant merchant, UnblockCode unblockCode, Pin newPin, Pin confirmPin, UnblockOtp unblockOtp, int workInProgressCounter, Throwable error, int mask) {
      NextScreen nextScreenValue;
      // Bits follow the constructor parameters, doubling from 1 for nextScreen up to 512 for
      // error, so mask 1023 copies the state unchanged and mask 0 uses only the arguments.
      if ((mask & 1) != 0) {
         nextScreenValue = state.nextScreen;
      } else {
         nextScreenValue = nextScreen;
      }

      // The two flags reuse their parameters instead of new locals; their bits are 2 and 4.
      if ((mask & 2) != 0) {
         isOffline = state.isOffline;
      }

      if ((mask & 4) != 0) {
         isPinBlocked = state.isPinBlocked;
      }

      Merchant merchantValue;
      if ((mask & 8) != 0) {
         merchantValue = state.merchant;
      } else {
         merchantValue = merchant;
      }

      UnblockCode unblockCodeValue;
      if ((mask & 16) != 0) {
         unblockCodeValue = state.unblockCode;
      } else {
         unblockCodeValue = unblockCode;
      }

      Pin newPinValue;
      if ((mask & 32) != 0) {
         newPinValue = state.newPin;
      } else {
         newPinValue = newPin;
      }

      Pin confirmPinValue;
      if ((mask & 64) != 0) {
         confirmPinValue = state.confirmPin;
      } else {
         confirmPinValue = confirmPin;
      }

      UnblockOtp unblockOtpValue;
      if ((mask & 128) != 0) {
         unblockOtpValue = state.unblockOtp;
      } else {
         unblockOtpValue = unblockOtp;
      }

      int counterValue;
      if ((mask & 256) != 0) {
         counterValue = state.workInProgressCounter;
      } else {
         counterValue = workInProgressCounter;
      }

      Throwable errorValue;
      if ((mask & 512) != 0) {
         errorValue = state.error;
      } else {
         errorValue = error;
      }

      // Checks the merged values, not the raw arguments, so passing null for a field whose bit is
      // set, as StateUpdateStep does, is accepted because the kept field replaces it.
      Intrinsics.checkParameterNotNull("nextScreen", nextScreenValue);
      Intrinsics.checkParameterNotNull("merchant", merchantValue);
      Intrinsics.checkParameterNotNull("unblockCode", unblockCodeValue);
      Intrinsics.checkParameterNotNull("newPin", newPinValue);
      Intrinsics.checkParameterNotNull("confirmPin", confirmPinValue);
      Intrinsics.checkParameterNotNull("unblockOtp", unblockOtpValue);
      return new State(nextScreenValue, isOffline, isPinBlocked, merchantValue, unblockCodeValue, newPinValue, confirmPinValue, unblockOtpValue, counterValue, errorValue);
   }

   /**
    * Compares all ten fields in declaration order and returns at the first difference; nextScreen
    * is an enum, so identity is enough, and error uses areEqual so two null errors match.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof State)) {
         return false;
      } else {
         State otherState = (State)other;
         if (this.nextScreen != otherState.nextScreen) {
            return false;
         } else if (this.isOffline != otherState.isOffline) {
            return false;
         } else if (this.isPinBlocked != otherState.isPinBlocked) {
            return false;
         } else if (!Intrinsics.areEqual(this.merchant, otherState.merchant)) {
            return false;
         } else if (!Intrinsics.areEqual(this.unblockCode, otherState.unblockCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.newPin, otherState.newPin)) {
            return false;
         } else if (!Intrinsics.areEqual(this.confirmPin, otherState.confirmPin)) {
            return false;
         } else if (!Intrinsics.areEqual(this.unblockOtp, otherState.unblockOtp)) {
            return false;
         } else if (this.workInProgressCounter != otherState.workInProgressCounter) {
            return false;
         } else if (!Intrinsics.areEqual(this.error, otherState.error)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int getWorkInProgressCounter() {
      return this.workInProgressCounter;
   }

   public final boolean isPinBlockedState() {
      return this.isPinBlocked;
   }

   public int hashCode() {
      // Starts from nextScreen times 31 and folds the remaining fields in the same order as
      // equals. Both pins contribute through their value strings. The last term, error, is added
      // without a further multiply and counts as 0 when null.
      int result = this.nextScreen.hashCode() * 31;
      result = HashUtils.combineBoolean(this.isOffline, result, 31);
      result = HashUtils.combineBoolean(this.isPinBlocked, result, 31);
      result = (this.merchant.hashCode() + result) * 31;
      result = (this.unblockCode.hashCode() + result) * 31;
      result = HashCombiner.combineString(this.newPin.value, result, 31);
      result = HashCombiner.combineString(this.confirmPin.value, result, 31);
      result = (this.unblockOtp.hashCode() + result) * 31;
      result = HashUtils.combineInt(this.workInProgressCounter, result, 31);
      Throwable error = this.error;
      return result + (error == null ? 0 : error.hashCode());
   }

   /**
    * Lists every field in declaration order, each through its own toString.
    */
   public String toString() {
      StringBuilder text = new StringBuilder();
      text.append("State(nextScreen=");
      text.append(this.nextScreen);
      text.append(", isOffline=");
      text.append(this.isOffline);
      text.append(", isPinBlocked=");
      text.append(this.isPinBlocked);
      text.append(", merchant=");
      text.append(this.merchant);
      text.append(", unblockCode=");
      text.append(this.unblockCode);
      text.append(", newPin=");
      text.append(this.newPin);
      text.append(", confirmPin=");
      text.append(this.confirmPin);
      text.append(", unblockOtp=");
      text.append(this.unblockOtp);
      text.append(", workInProgressCounter=");
      text.append(this.workInProgressCounter);
      text.append(", error=");
      text.append(this.error);
      text.append(")");
      return text.toString();
   }
}
