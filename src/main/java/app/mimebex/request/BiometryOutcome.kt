package app.mimebex.request

/**
 * Outcome of a use case or a code-service call: BiometrySuccess with its value, or BiometryFailure
 * with the error (already mapped by BpCodeService.mapError where a service call failed).
 */
sealed class BiometryOutcome

data class BiometrySuccess(@JvmField val value: Any?) : BiometryOutcome()

data class BiometryFailure(@JvmField val error: Throwable) : BiometryOutcome()
