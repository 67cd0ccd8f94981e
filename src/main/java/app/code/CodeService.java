package app.code;

import service.BpCodeService;

/**
 * The code service as the DI module builds it: the service over the single CodeManager, with the
 * remote configuration beside it.
 */
public final class CodeService extends BpCodeService {
    public static final Companion Companion = new Companion();

    /** The app's remote configuration (app.preferences2.RemoteConfigProvider). */
    public final Object remoteConfig;

    public CodeService(CodeManager manager, Object remoteConfig) {
        super(manager);
        this.remoteConfig = remoteConfig;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
