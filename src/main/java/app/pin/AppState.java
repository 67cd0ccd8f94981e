/*
 * Immutable state holding an app id, a reset flag, a work-in-progress count and an optional error.
 * copy changes chosen fields, and equals, hashCode and toString work by value.
 */
package app.pin;

import N3.G_2;

public final class AppState {

    public final String appId;
    public final boolean resetAppNow;
    public final int workInProgressCounter;
    /**
     * May be null; hashCode then adds 0 for it and toString prints "null".
     */
    public final Throwable error;

    public AppState(final String appId, final boolean resetAppNow, final int workInProgressCounter, final Throwable error) {
        G_2.o("appId", appId);
        this.appId = appId;
        this.resetAppNow = resetAppNow;
        this.workInProgressCounter = workInProgressCounter;
        this.error = error;
    }

    /**
     * Each set bit in mask makes copy keep the state's value instead of the argument: 1 appId, 2
     * resetAppNow, 4 workInProgressCounter, 8 error; e.g. mask 13 (1|4|8) keeps all but
     * resetAppNow, so only the passed resetAppNow is new.
     */
    public static AppState copy(final AppState state, String appId, boolean resetAppNow, int workInProgressCounter, Throwable error, final int mask) {
        if ((mask & 1) != 0) {
            appId = state.appId;
        }
        if ((mask & 2) != 0) {
            resetAppNow = state.resetAppNow;
        }

        if ((mask & 4) != 0) {
            workInProgressCounter = state.workInProgressCounter;
        }

        if ((mask & 8) != 0) {
            error = state.error;
        }

        G_2.o("appId", appId);
        return new AppState(appId, resetAppNow, workInProgressCounter, error);

    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppState)) {
            return false;
        }
        final AppState that = (AppState) other;

        if (!G_2.b(this.appId, that.appId)) {
            return false;
        }
        if (this.resetAppNow != that.resetAppNow) {
            return false;
        }
        if (this.workInProgressCounter != that.workInProgressCounter) {
            return false;
        }
        if (!G_2.b(this.error, that.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = appId.hashCode() * 31;
        result = B.f_2.i(resetAppNow, result, 31);
        result = B.f_2.h(workInProgressCounter, result, 31);
        Throwable throwable = error;
        result = result + (throwable == null ? 0 : throwable.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Printed as "State(...)" without the class name, e.g. State(appId=x, resetAppNow=false,
        // workInProgressCounter=0, error=null).
        return "State(appId=" + appId + ", resetAppNow=" + resetAppNow + ", workInProgressCounter=" + workInProgressCounter + ", error=" + error + ")";
    }
}
