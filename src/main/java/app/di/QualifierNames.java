package app.di;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;

/** The Koin qualifiers of the app's definitions that share a type. */
public final class QualifierNames {
    /** The app-wide coroutine scope background work (repositories, request handler) runs in. */
    public static final Qualifier COROUTINE_SCOPE = QualifierKt.named("bpScope");
    /** The unencrypted "open_2" cache (definition id 12) that AppPreferences (RemoteConfigManager's openStorage) stores in. */
    public static final Qualifier PREFERENCES = QualifierKt.named("open");
    /** The encrypted "protected_2" cache (definition id 14, with the persistable types) that SettingsStore stores in. */
    public static final Qualifier SETTINGS = QualifierKt.named("protected");

    private QualifierNames() {
    }
}
