/*
 * Holds one immutable snapshot of the home screen: the AppState, the tip and merchant lists, three
 * flags, a work counter, an optional error and a refresh counter. A snapshot is never modified.
 * Callers build a new one with copy, choosing per field by bit mask whether to keep the old value
 * or take the given one, as the update lambdas do with masks 510, 509 and 507. The constructor
 * runs Checks.checkParameter on appState, tipList and merchants but not on error.
 */
package app.home;

import auth.AppState;
import runtime.Checks;
import util.HashUtils;

import java.util.List;

public final class ScreenState {
    public final AppState appState;
    public final List tipList;
    public final List merchants;
    public final boolean isRefreshingPinStatusAndMerchants;
    public final boolean resetAppNow;
    public final boolean isAppRatePending;
    public final int workInProgressCounter;
    /**
     * May be null; hashCode counts a null error as 0.
     */
    public final Throwable error;
    public final long forceRefreshCounter;

    public ScreenState(AppState appState, List tipList, List merchants, boolean isRefreshingPinStatusAndMerchants, boolean resetAppNow, boolean isAppRatePending, int workInProgressCounter, Throwable error, long forceRefreshCounter) {
        Checks.checkParameter("appState", appState);
        Checks.checkParameter("tipList", tipList);
        Checks.checkParameter("merchants", merchants);
        this.appState = appState;
        this.tipList = tipList;
        this.merchants = merchants;
        this.isRefreshingPinStatusAndMerchants = isRefreshingPinStatusAndMerchants;
        this.resetAppNow = resetAppNow;
        this.isAppRatePending = isAppRatePending;
        this.workInProgressCounter = workInProgressCounter;
        this.error = error;
        this.forceRefreshCounter = forceRefreshCounter;
    }

    // Each bit set in mask keeps the matching field of screenState instead of the given value.
    public static ScreenState copy(ScreenState screenState, AppState appState, List tipList, List merchants, boolean isRefreshingPinStatusAndMerchants, boolean resetAppNow, boolean isAppRatePending, int workInProgressCounter, Throwable error, long forceRefreshCounter, int mask) {
        // Bit values follow field order: 1 appState, 2 tipList, 4 merchants, 8
        // isRefreshingPinStatusAndMerchants, 16 resetAppNow, 32 isAppRatePending, 64
        // workInProgressCounter, 128 error, 256 forceRefreshCounter. Mask 511 keeps every field,
        // and mask 0 takes every argument.
        AppState newAppState = (mask & 1) != 0 ? screenState.appState : appState;
        List newTipList = (mask & 2) != 0 ? screenState.tipList : tipList;
        List newMerchants = (mask & 4) != 0 ? screenState.merchants : merchants;
        boolean newIsRefreshing = (mask & 8) != 0 ? screenState.isRefreshingPinStatusAndMerchants : isRefreshingPinStatusAndMerchants;
        boolean newResetAppNow = (mask & 16) != 0 ? screenState.resetAppNow : resetAppNow;
        boolean newIsAppRatePending = (mask & 32) != 0 ? screenState.isAppRatePending : isAppRatePending;
        int newWorkInProgressCounter = (mask & 64) != 0 ? screenState.workInProgressCounter : workInProgressCounter;
        Throwable newError = (mask & 128) != 0 ? screenState.error : error;
        long newForceRefreshCounter = (mask & 256) != 0 ? screenState.forceRefreshCounter : forceRefreshCounter;
        // These checks run on the chosen values, not on the arguments. A caller may therefore pass
        // null for appState or a list whose mask bit is set, as the update lambdas do.
        Checks.checkParameter("appState", newAppState);
        Checks.checkParameter("tipList", newTipList);
        Checks.checkParameter("merchants", newMerchants);
        return new ScreenState(newAppState, newTipList, newMerchants, newIsRefreshing, newResetAppNow, newIsAppRatePending, newWorkInProgressCounter, newError, newForceRefreshCounter);
    }

    public final long getForceRefreshCounter() {
        return this.forceRefreshCounter;
    }

    public final int getWorkInProgressCounter() {
        return this.workInProgressCounter;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenState)) {
            return false;
        }
        ScreenState screenState = (ScreenState) obj;
        // Compares reference fields with Checks.isEqual and primitive fields with ==, in the
        // constructor's field order.
        return Checks.isEqual(this.appState, screenState.appState) && Checks.isEqual(this.tipList, screenState.tipList) && Checks.isEqual(this.merchants, screenState.merchants) && this.isRefreshingPinStatusAndMerchants == screenState.isRefreshingPinStatusAndMerchants && this.resetAppNow == screenState.resetAppNow && this.isAppRatePending == screenState.isAppRatePending && this.workInProgressCounter == screenState.workInProgressCounter && Checks.isEqual(this.error, screenState.error) && this.forceRefreshCounter == screenState.forceRefreshCounter;
    }

    public int hashCode() {
        // Folds appState, tipList and merchants in that order, multiplying the running value by 31
        // at each step. HashUtils then adds the three flags and the work counter, each with
        // multiplier 31.
        int hash = (this.merchants.hashCode() + ((this.tipList.hashCode() + (this.appState.hashCode() * 31)) * 31)) * 31;
        hash = HashUtils.hashBoolean(this.isRefreshingPinStatusAndMerchants, hash, 31);
        hash = HashUtils.hashBoolean(this.resetAppNow, hash, 31);
        hash = HashUtils.hashBoolean(this.isAppRatePending, hash, 31);
        hash = HashUtils.hashInt(this.workInProgressCounter, hash, 31);
        Throwable th = this.error;
        // A null error adds 0 before the final multiply by 31. forceRefreshCounter is added last
        // through Long.hashCode, which XORs its high and low 32 bits.
        return Long.hashCode(this.forceRefreshCounter) + ((hash + (th == null ? 0 : th.hashCode())) * 31);
    }

    public String toString() {
        // The text form begins with "State(" and lists every field in declaration order.
        StringBuilder sb = new StringBuilder("State(appState=");
        sb.append(this.appState);
        sb.append(", tipList=");
        sb.append(this.tipList);
        sb.append(", merchants=");
        sb.append(this.merchants);
        sb.append(", isRefreshingPinStatusAndMerchants=");
        sb.append(this.isRefreshingPinStatusAndMerchants);
        sb.append(", resetAppNow=");
        sb.append(this.resetAppNow);
        sb.append(", isAppRatePending=");
        sb.append(this.isAppRatePending);
        sb.append(", workInProgressCounter=");
        sb.append(this.workInProgressCounter);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", forceRefreshCounter=");
        return HashUtils.appendAndBuild(sb, this.forceRefreshCounter, ")");
    }
}
