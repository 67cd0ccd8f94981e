// Stand-in for Firebase Remote Config's component (com.google.firebase.remoteconfig.
// RemoteConfigComponent, as the decompiled code names it: remoteconfig.RemoteConfigRegistry):
// one RemoteConfig per namespace ("firebase" is the default one).
package remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigRegistry {
    public static final String DEFAULT_NAMESPACE = "firebase";

    private static final RemoteConfigRegistry INSTANCE = new RemoteConfigRegistry();

    private final Map<String, RemoteConfig> configs = new HashMap<>();

    public RemoteConfigRegistry() {
    }

    /** The process-wide registry (what FirebaseApp.get(RemoteConfigComponent.class) gives). */
    public static RemoteConfigRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized RemoteConfig get(String namespace) {
        return configs.computeIfAbsent(namespace, RemoteConfig::new);
    }
}
