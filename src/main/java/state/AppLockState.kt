package state

/**
 * Process-wide flags of the app lock and of pending redirects, kept in memory only: whether the
 * lock code was entered in this process, whether the home screen must move to the accounts tab
 * (a blocked PIN) or to the code tab (the get-new-code shortcut), and whether the blocked-PIN
 * message was already shown.
 */
object AppLockState {
    /** Set once the lock code (or the PIN) was entered; until then screens send the user to the lock screen. */
    @JvmField
    var isAppUnlocked: Boolean = false

    /** Set when the PIN got blocked: the home screen then moves to the accounts tab. */
    @JvmField
    var accountsRedirectionPending: Boolean = false

    /** Set when the app was opened by the get-new-code shortcut. */
    @JvmField
    var shortcutActionPending: Boolean = false

    /** Set once the blocked-PIN message was shown, so it is shown only once. */
    @JvmField
    var isPinBlockShowed: Boolean = false

    var isShortcutActionPending: Boolean
        get() = shortcutActionPending
        set(value) {
            shortcutActionPending = value
        }

    /** Marks the PIN as blocked, which makes the home screen redirect to the accounts tab. */
    fun setPinBlocked(blocked: Boolean) {
        accountsRedirectionPending = blocked
    }

    /** Same as [setPinBlocked]: a blocked PIN locks the code tab and redirects to the accounts. */
    fun setLocked(locked: Boolean) {
        setPinBlocked(locked)
    }

    /** Marks the app as unlocked (the PIN or lock code was just entered). */
    fun setValue(unlocked: Boolean) {
        isAppUnlocked = unlocked
    }
}
