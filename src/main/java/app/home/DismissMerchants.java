/*
 * A field-less Action whose single shared INSTANCE is built with arguments 2 and 0.
 */
package app.home;

import app.activation2.Action;

public final class DismissMerchants extends Action {
    public static final DismissMerchants INSTANCE = new DismissMerchants(2, 0);

    public DismissMerchants(int i, int j) {
        super(i, j);
    }
}
