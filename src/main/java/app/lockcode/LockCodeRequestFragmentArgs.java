/*
 * Holds the single boolean navigation argument for the lock-code request screen. fromBundle
 * rebuilds it from a Bundle and reads false when the key is absent. Equality, hash code and
 * toString all depend only on that one flag.
 */
package app.lockcode;

import N3.G_2;

import android.os.Bundle;

/**
 * Navigation arguments for the request screen. Equality and hash depend only on disableLockCode.
 */
public final class LockCodeRequestFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean disableLockCode;

    public LockCodeRequestFragmentArgs(final boolean disableLockCode) {
        this.disableLockCode = disableLockCode;
    }

    public static final LockCodeRequestFragmentArgs fromBundle(final Bundle bundle) {
        G_2.o("bundle", bundle);
        // Set before the first read so that any unparceling of the bundle uses this class's
        // loader.
        bundle.setClassLoader(LockCodeRequestFragmentArgs.class.getClassLoader());
        boolean z;
        // A missing key reads as false.
        if (bundle.containsKey("disableLockCode")) {
            z = bundle.getBoolean("disableLockCode");
        } else {
            z = false;
        }
        return new LockCodeRequestFragmentArgs(z);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false and not an exception.
        return other instanceof LockCodeRequestFragmentArgs &&
                this.disableLockCode == ((LockCodeRequestFragmentArgs) other).disableLockCode;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals.
        return Boolean.hashCode(this.disableLockCode);
    }

    @Override
    public final String toString() {
        // For example, this gives "LockCodeRequestFragmentArgs(disableLockCode=true)".
        return "LockCodeRequestFragmentArgs(disableLockCode=" + this.disableLockCode + ")";
    }
}
