package app.setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import no.ixmevex.mobile.mimebex.R;

/**
 * Navigation from the settings tab to the lock-code request screen, with its argument
 * disableLockCode: true when the user is turning an existing lock code off (the code is asked
 * for first), false when the locked app asks for it.
 */
public final class LockCodeArgs implements NavDirections {
    public final boolean disableLockCode;

    public LockCodeArgs(boolean disableLockCode) {
        this.disableLockCode = disableLockCode;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeSettingsFragment_to_lockCodeRequestFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle args = new Bundle();
        args.putBoolean("disableLockCode", disableLockCode);
        return args;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LockCodeArgs && ((LockCodeArgs) other).disableLockCode == disableLockCode;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(disableLockCode);
    }

    @Override
    public String toString() {
        return "LockCodeArgs(disableLockCode=" + disableLockCode + ")";
    }
}
