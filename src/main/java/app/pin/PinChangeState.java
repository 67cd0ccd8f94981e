/*
 * Immutable state for changing a PIN: the old, new and confirmation PINs, a changed flag, a
 * work-in-progress count, an optional error and forceRefreshCounter. copy rebuilds it with
 * selected fields replaced. equals and hashCode compare every field, forceRefreshCounter included.
 */
package app.pin;

import N3.G_2;

import auth.Pin;

import k.I_2;

public final class PinChangeState {

    public final Pin oldPin;
    public final Pin newPin;
    public final Pin confirmPin;
    public final boolean isPinChanged;
    public final int workInProgressCounter;
    /**
     * Null in the default state; hashCode adds 0 for it.
     */
    public final Throwable error;
    /**
     * Part of equals and hashCode, so states that differ only in this counter, say 0 and 1,
     * compare unequal and their hashes differ by Long.hashCode(1) - Long.hashCode(0) = 1.
     */
    public final long forceRefreshCounter;

    public PinChangeState(final Pin oldPin, final Pin newPin, final Pin confirmPin, final boolean isPinChanged, final int workInProgressCounter, final Throwable error, final long forceRefreshCounter) {
        G_2.o("oldPin", oldPin);
        G_2.o("newPin", newPin);
        G_2.o("confirmPin", confirmPin);
        this.oldPin = oldPin;
        this.newPin = newPin;
        this.confirmPin = confirmPin;
        this.isPinChanged = isPinChanged;
        this.workInProgressCounter = workInProgressCounter;
        this.error = error;
        this.forceRefreshCounter = forceRefreshCounter;
    }

    /**
     * Starting state: all three PINs are Pin.EMPTY, nothing changed, no work running, no error and
     * counter 0.
     */
    public PinChangeState() {
        this(Pin.EMPTY, Pin.EMPTY, Pin.EMPTY, false, 0, null, 0L);
    }

    /**
     * Each set bit in mask makes copy keep the state's value instead of the argument: 1 oldPin, 2
     * newPin, 4 confirmPin, 8 isPinChanged, 16 workInProgressCounter, 32 error, 64
     * forceRefreshCounter; e.g. mask 95 (127 minus 32) keeps everything but error, so only the
     * passed error is new.
     */
    public static PinChangeState copy(final PinChangeState state, Pin oldPin, Pin newPin, Pin confirmPin, boolean isPinChanged, int workInProgressCounter, Throwable error, long forceRefreshCounter, final int mask) {
        if ((mask & 1) != 0) {
            oldPin = state.oldPin;
        }
        if ((mask & 2) != 0) {
            newPin = state.newPin;
        }

        if ((mask & 4) != 0) {
            confirmPin = state.confirmPin;
        }
        if ((mask & 8) != 0) {
            isPinChanged = state.isPinChanged;
        }
        if ((mask & 16) != 0) {
            workInProgressCounter = state.workInProgressCounter;
        }
        if ((mask & 32) != 0) {
            error = state.error;
        }
        if ((mask & 64) != 0) {
            forceRefreshCounter = state.forceRefreshCounter;
        }

        G_2.o("oldPin", oldPin);
        G_2.o("newPin", newPin);
        G_2.o("confirmPin", confirmPin);
        return new PinChangeState(oldPin, newPin, confirmPin, isPinChanged, workInProgressCounter, error, forceRefreshCounter);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PinChangeState)) {
            return false;
        }
        final PinChangeState that = (PinChangeState) other;

        if (!G_2.b(this.oldPin, that.oldPin)) {
            return false;
        }
        if (!G_2.b(this.newPin, that.newPin)) {
            return false;
        }
        if (!G_2.b(this.confirmPin, that.confirmPin)) {
            return false;
        }
        if (this.isPinChanged != that.isPinChanged) {
            return false;
        }
        if (this.workInProgressCounter != that.workInProgressCounter) {
            return false;
        }
        if (!G_2.b(this.error, that.error)) {
            return false;
        }
        return this.forceRefreshCounter == that.forceRefreshCounter;
    }

    @Override
    public int hashCode() {
        // Reads each PIN's value, so a Pin whose value is null throws here; fields are folded in
        // declaration order with factor 31, and the counter's hash is added last without a further
        // multiply.
        int result = oldPin.value.hashCode() * 31;
        result = I_2.c(newPin.value, result, 31);
        result = I_2.c(confirmPin.value, result, 31);
        result = B.f_2.i(isPinChanged, result, 31);
        result = B.f_2.h(workInProgressCounter, result, 31);
        Throwable throwable = error;
        result = (result + (throwable == null ? 0 : throwable.hashCode())) * 31;
        return Long.hashCode(forceRefreshCounter) + result;
    }

    @Override
    public String toString() {
        return B.f_2.m(new StringBuilder("State(oldPin=").append(oldPin).append(", newPin=").append(newPin)
                .append(", confirmPin=").append(confirmPin).append(", isPinChanged=").append(isPinChanged)
                .append(", workInProgressCounter=").append(workInProgressCounter)
                .append(", error=").append(error).append(", forceRefreshCounter="), forceRefreshCounter, ")");
    }
}
