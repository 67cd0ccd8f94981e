package app.setup;

/**
 * The home screen's part of the app lock state: whether the blocked-PIN sheet has already been
 * shown in this process (so it is shown once). The other lock flags (unlocked, pending redirects)
 * are in state.AppLockState.
 */
public final class AppLockState {
    public static final AppLockState INSTANCE = new AppLockState();

    /** Set when the blocked-PIN sheet has been shown; read before showing it again. */
    public static boolean isPinBlockShowed;

    private AppLockState() {
    }
}
