package no.ixmevex.mobile.mimebex.service

import auth.AuthRequest

/** Where the watch's current login request stands. */
enum class RequestPhase { UNDEFINED }

/**
 * The wearable service's state of the watch's current login request; a request-info message
 * starts a fresh one, carrying over only isActivated.
 */
data class State(
    val isLoading: Boolean = false,
    val isActivated: Boolean = false,
    val autoDeny: Boolean = false,
    val isWrongPin: Boolean = false,
    val isPinBlocked: Boolean = false,
    val authRequest: AuthRequest? = null,
    val isRequestNotFound: Boolean = false,
    val isApproved: Boolean = false,
    val isDenied: Boolean = false,
    val message: String = "",
    val isOffline: Boolean = false,
    val phase: RequestPhase = RequestPhase.UNDEFINED,
    val code: String = "",
    val attempts: Int = 0,
    val error: Throwable? = null,
)
