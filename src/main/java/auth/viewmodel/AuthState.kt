package auth.viewmodel

import auth.AuthRequest

/**
 * State of the login-request screen: the request shown, how many calls are in flight
 * ([pending], also read as [loadingCount]) and the last error.
 */
data class AuthState(
    @JvmField val request: AuthRequest,
    @JvmField val pending: Int,
    @JvmField val error: Throwable?
) {
    @JvmField
    val loadingCount: Int = pending
}
