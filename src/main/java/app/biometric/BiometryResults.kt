package app.biometric

/*
 * The outcomes of the use-case requests are the classes of package result (what RequestHandler2
 * returns); these names point at them.
 */
typealias BiometrySuccess = result.BiometrySuccess
typealias BiometryFailure = result.BiometryFailure
