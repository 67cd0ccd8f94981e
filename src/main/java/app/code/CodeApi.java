package app.code;

import api.FirebaseService;

/**
 * The remote tips source as the DI module builds it. It holds no connection of its own; the tips
 * database it stands for is not part of this build.
 */
public final class CodeApi implements FirebaseService {
    public CodeApi() {
    }
}
