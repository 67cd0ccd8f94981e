/*
 * Immutable snapshot of the activation flow: the next screen, the number, OTP and PIN entered, the
 * expiry, the request and SMS flags, a pending-work count, the last error and a refresh counter.
 * The no-argument constructor gives the starting snapshot. Every change goes through copy, which
 * builds a new State and takes each field either from its argument or, where the mask bit is set,
 * from the old state. equals and toString cover all thirteen fields, and hashCode does too,
 * reaching the OTP and PIN through their value fields.
 */
package app.activation2;

import runtime.Intrinsics;
import util.HashUtils;
import common.CommonHelpers;

import auth.InternationalNumber;
import auth.Otp;
import auth.Pin;

import java.time.Instant;
import java.time.ZonedDateTime;

public final class State {
    public final boolean isActivationCodeCallRequested;
    /**
     * Nullable, unlike the other flags; the starting state leaves it null.
     */
    public final Boolean isPinCodeNeeded;
    public final boolean isResendActivationCodeRequested;
    public final boolean isSmsSent;

    /**
     * Nullable; the starting state has no error.
     */
    public final Throwable error;
    /**
     * The starting state sets this to the Unix epoch instant.
     */
    public final Instant expiresAt;
    public final InternationalNumber internationalNumber;
    public final Otp otp;
    public final Pin pin;
    public final Screen nextScreen;
    public final boolean showNoSmsTimer;
    public final long forceRefreshCounter;
    public final int workInProgressCounter;

    public State() {
        // Arguments follow constructor order: screen PHONE, empty number, OTP and PIN, epoch
        // expiry, isPinCodeNeeded null, the three request and timer flags false, work count 0, no
        // error, isSmsSent true and refresh counter 0.
        this(Screen.PHONE, InternationalNumber.EMPTY, Otp.EMPTY, ZonedDateTime.parse("1970-01-01T00:00:00Z").toInstant(), Pin.EMPTY, null, false, false, false, 0, null, true, 0L);
    }

    public State(final Screen screen, final InternationalNumber internationalNumber, final Otp otp, final Instant expiresAt, final Pin pin, final Boolean isPinCodeNeeded, final boolean showNoSmsTimer, final boolean isResendActivationCodeRequested, final boolean isActivationCodeCallRequested, final int workInProgressCounter, final Throwable error, final boolean isSmsSent, final long forceRefreshCounter) {
        // Only isPinCodeNeeded and error may be null; the other five object parameters are checked
        // by name before any field is set.
        Intrinsics.checkNotNullParameter("nextScreen", screen);
        Intrinsics.checkNotNullParameter("internationalNumber", internationalNumber);
        Intrinsics.checkNotNullParameter("otp", otp);
        Intrinsics.checkNotNullParameter("expiresAt", expiresAt);
        Intrinsics.checkNotNullParameter("pin", pin);
        this.nextScreen = screen;
        this.internationalNumber = internationalNumber;
        this.otp = otp;
        this.expiresAt = expiresAt;
        this.pin = pin;
        this.isPinCodeNeeded = isPinCodeNeeded;
        this.showNoSmsTimer = showNoSmsTimer;
        this.isResendActivationCodeRequested = isResendActivationCodeRequested;
        this.isActivationCodeCallRequested = isActivationCodeCallRequested;
        this.workInProgressCounter = workInProgressCounter;
        this.error = error;
        this.isSmsSent = isSmsSent;
        this.forceRefreshCounter = forceRefreshCounter;
    }

    // Each set bit in mask keeps the corresponding value of state instead of the passed one.
    public static State copy(final State state, Screen screen, InternationalNumber internationalNumber, Otp otp, Instant expiresAt, Pin pin, Boolean isPinCodeNeeded, boolean showNoSmsTimer, boolean isResendActivationCodeRequested, boolean isActivationCodeCallRequested, int workInProgressCounter, Throwable error, boolean isSmsSent, long forceRefreshCounter, final int mask) {
        Screen nextScreen2;
        // Mask bits follow constructor order, from 0x1 for the screen through 0x1000 for
        // forceRefreshCounter. A mask of 0 takes every passed value, and 0x1FFF keeps every old
        // one. A mask of 0x1DFF keeps everything but workInProgressCounter, which takes the passed
        // value.
        if ((mask & 0x1) != 0x0) {
            nextScreen2 = state.nextScreen;
        } else {
            nextScreen2 = screen;
        }
        Screen nextScreen = nextScreen2;
        if ((mask & 0x2) != 0x0) {
            internationalNumber = state.internationalNumber;
        }
        if ((mask & 0x4) != 0x0) {
            otp = state.otp;
        }
        if ((mask & 0x8) != 0x0) {
            expiresAt = state.expiresAt;
        }
        if ((mask & 0x10) != 0x0) {
            pin = state.pin;
        }
        if ((mask & 0x20) != 0x0) {
            isPinCodeNeeded = state.isPinCodeNeeded;
        }
        if ((mask & 0x40) != 0x0) {
            showNoSmsTimer = state.showNoSmsTimer;
        }
        if ((mask & 0x80) != 0x0) {
            isResendActivationCodeRequested = state.isResendActivationCodeRequested;
        }
        if ((mask & 0x100) != 0x0) {
            isActivationCodeCallRequested = state.isActivationCodeCallRequested;
        }
        if ((mask & 0x200) != 0x0) {
            workInProgressCounter = state.workInProgressCounter;
        }
        if ((mask & 0x400) != 0x0) {
            error = state.error;
        }
        if ((mask & 0x800) != 0x0) {
            isSmsSent = state.isSmsSent;
        }
        if ((mask & 0x1000) != 0x0) {
            forceRefreshCounter = state.forceRefreshCounter;
        }
        final Screen screen2 = nextScreen;

        // The checks run after masking, so a null passed for a kept field does no harm, but a null
        // that reaches any of these five is caught here.
        Intrinsics.checkNotNullParameter("nextScreen", screen2);
        Intrinsics.checkNotNullParameter("internationalNumber", internationalNumber);
        Intrinsics.checkNotNullParameter("otp", otp);
        Intrinsics.checkNotNullParameter("expiresAt", expiresAt);
        Intrinsics.checkNotNullParameter("pin", pin);
        // A new instance is built, and the state passed in is not modified.
        return new State(screen2, internationalNumber, otp, expiresAt, pin, isPinCodeNeeded, showNoSmsTimer, isResendActivationCodeRequested, isActivationCodeCallRequested, workInProgressCounter, error, isSmsSent, forceRefreshCounter);
    }

    public final long getForceRefreshCounter() {
        return this.forceRefreshCounter;
    }

    public final int getWorkInProgressCounter() {
        return this.workInProgressCounter;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof State)) {
            return false;
        }
        final State state = (State) o;
        // The screen enum, flags and counters are compared with ==; the other objects, including
        // the nullable isPinCodeNeeded and error, go through Intrinsics.areEqual.
        return this.nextScreen == state.nextScreen && Intrinsics.areEqual(this.internationalNumber, state.internationalNumber) && Intrinsics.areEqual(this.otp, state.otp) && Intrinsics.areEqual(this.expiresAt, state.expiresAt) && Intrinsics.areEqual(this.pin, state.pin) && Intrinsics.areEqual(this.isPinCodeNeeded, state.isPinCodeNeeded) && this.showNoSmsTimer == state.showNoSmsTimer && this.isResendActivationCodeRequested == state.isResendActivationCodeRequested && this.isActivationCodeCallRequested == state.isActivationCodeCallRequested && this.workInProgressCounter == state.workInProgressCounter && Intrinsics.areEqual(this.error, state.error) && this.isSmsSent == state.isSmsSent && this.forceRefreshCounter == state.forceRefreshCounter;
    }

    public final int hashCode() {
        final int hashCode = this.nextScreen.hashCode();
        // Fields enter the hash in equals order. The explicit steps multiply the running value by
        // 31 and add the next hash: a screen hash of 2 and a number hash of 3 give (3 + 62) * 31 =
        // 2015 before the OTP value is mixed in.
        final int combineString = CommonHelpers.hashWith(this.otp.value, (this.internationalNumber.hashCode() + hashCode * 31) * 31, 31);
        final int combineString2 = CommonHelpers.hashWith(this.pin.value, (this.expiresAt.hashCode() + combineString) * 31, 31);
        final Boolean isPinCodeNeeded = this.isPinCodeNeeded;
        final Throwable error = this.error;
        // A null isPinCodeNeeded or a null error contributes 0. The refresh counter is added last
        // through Long.hashCode, which XORs its high and low 32 bits.
        return Long.hashCode(this.forceRefreshCounter) + HashUtils.combineBoolean(this.isSmsSent, (HashUtils.combineInt(this.workInProgressCounter, HashUtils.combineBoolean(this.isActivationCodeCallRequested, HashUtils.combineBoolean(this.isResendActivationCodeRequested, HashUtils.combineBoolean(this.showNoSmsTimer, (combineString2 + ((isPinCodeNeeded == null) ? 0 : isPinCodeNeeded.hashCode())) * 31, 31), 31), 31), 31) + ((error == null) ? 0 : ((Object) error).hashCode())) * 31, 31);
    }

    public final String toString() {
        final StringBuilder sb = new StringBuilder("State(nextScreen=");
        sb.append(this.nextScreen);
        sb.append(", internationalNumber=");
        sb.append(this.internationalNumber);
        sb.append(", otp=");
        sb.append(this.otp);
        sb.append(", expiresAt=");
        sb.append(this.expiresAt);
        sb.append(", pin=");
        sb.append(this.pin);
        sb.append(", isPinCodeNeeded=");
        sb.append(this.isPinCodeNeeded);
        sb.append(", showNoSmsTimer=");
        sb.append(this.showNoSmsTimer);
        sb.append(", isResendActivationCodeRequested=");
        sb.append(this.isResendActivationCodeRequested);
        sb.append(", isActivationCodeCallRequested=");
        sb.append(this.isActivationCodeCallRequested);
        sb.append(", workInProgressCounter=");
        sb.append(this.workInProgressCounter);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", isSmsSent=");
        sb.append(this.isSmsSent);
        sb.append(", forceRefreshCounter=");
        // The counter and the closing parenthesis are appended by HashUtils.appendValue, which
        // also returns the finished string.
        return HashUtils.appendValue(sb, this.forceRefreshCounter, ")");
    }
}
