package app.viewmodel.lockcode

/**
 * State of the lock-code screens' view model: how many requests are running, whether the reset
 * (forgotten lock code) went through, and the last failure.
 */
data class LockCodeState(
    @JvmField val pendingCount: Int,
    @JvmField val isSuccess: Boolean,
    @JvmField val error: Throwable?,
)
