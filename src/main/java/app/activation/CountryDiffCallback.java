/*
 * Diff callback for the country list; its variant number is only stored here.
 */
package app.activation;

import recycler.DiffCallback;

public final class CountryDiffCallback extends DiffCallback {
    public final int variant;

    public CountryDiffCallback(int variant) {
        this.variant = variant;
    }
}
