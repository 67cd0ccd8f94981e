/*
 * Holds the single navigation argument merchantId and rebuilds it from a Bundle; two instances are
 * equal exactly when their merchantId values match.
 */
package app.unblock.ui;

import N3.G_2;

import android.os.Bundle;

import k.I_2;

import androidx.navigation.NavArgs;

public final class UnblockFragmentArgs implements NavArgs {
    public final int merchantId;

    public UnblockFragmentArgs(int i) {
        this.merchantId = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnblockFragmentArgs)) {
            return false;
        }
        return this.merchantId == ((UnblockFragmentArgs) obj).merchantId;
    }

    /**
     * Hashes the same field that equals compares, so equal instances share a hash code.
     */
    public final int hashCode() {
        return Integer.hashCode(this.merchantId);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UnblockFragmentArgs(merchantId=");
        return I_2.g(sb, this.merchantId, ")");
    }

    public static final UnblockFragmentArgs fromBundle(Bundle bundle) {
        G_2.o("bundle", bundle);
        bundle.setClassLoader(UnblockFragmentArgs.class.getClassLoader());
        // The key must be present because there is no default; if it holds a non-int value,
        // Bundle.getInt returns 0 rather than failing.
        if (bundle.containsKey("merchantId")) {
            return new UnblockFragmentArgs(bundle.getInt("merchantId"));
        }
        throw new IllegalArgumentException("Required argument \"merchantId\" is missing and does not have an android:defaultValue");
    }
}
