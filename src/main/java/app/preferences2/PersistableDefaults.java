/*
 * Holds shared defaults: a store name taken from FirebaseToken.ZERO, plus one instance each of the
 * merchant list, code and tip list persistables, built with their no-argument constructors.
 */
package app.preferences2;

import no.ixmevex.mobile.mimebex.data.repository.local.persistable.CodePersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.MerchantListPersistable;
import no.ixmevex.mobile.mimebex.data.repository.local.persistable.TipListPersistable;

import auth.FirebaseToken;

public abstract class PersistableDefaults {

    public static final String STORE_NAME = FirebaseToken.ZERO.value;

    /**
     * These three objects are created once at class load and shared by every caller that reads
     * them.
     */
    public static final MerchantListPersistable MERCHANT_LIST = new MerchantListPersistable();
    public static final CodePersistable CODE = new CodePersistable();
    public static final TipListPersistable TIP_LIST = new TipListPersistable();
}
