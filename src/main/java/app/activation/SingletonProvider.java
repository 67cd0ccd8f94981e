/*
 * Lazy initializer that supplies PhoneUtil.getInstance(). Both kinds make the same call, so
 * DIALOG_PROVIDER (kind 0) and STATE_PROVIDER (kind 1) differ only in their kind value.
 */
package app.activation;

import functions.ValueSupplier;
import app.util.Lambda;
import phone.PhoneUtil;

public final class SingletonProvider extends Lambda implements ValueSupplier {
    public static final SingletonProvider DIALOG_PROVIDER;
    public static final SingletonProvider STATE_PROVIDER;
    public final int kind;

    static {
        SingletonProvider singletonProvider = new SingletonProvider(0);
        DIALOG_PROVIDER = singletonProvider;
        SingletonProvider singletonProvider2 = new SingletonProvider(1);
        STATE_PROVIDER = singletonProvider2;
    }

    public SingletonProvider(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object getValue() {
        PhoneUtil phoneUtil;
        switch (this.kind) {
            case 0:
                phoneUtil = PhoneUtil.getInstance();
                break;
            default:
                phoneUtil = PhoneUtil.getInstance();
                break;
        }
        return phoneUtil;
    }
}
