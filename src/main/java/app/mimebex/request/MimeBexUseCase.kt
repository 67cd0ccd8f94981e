package app.mimebex.request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

/*
 * The names the home view model gives the use case and its requests. The use case is
 * RequestHandler2 (it routes every request of this package); most requests stand in the tree under
 * the names RequestHandler2 matches on:
 * - ObserveCode: the code state flow (RequestHandler2 answers GetFirstLaunchFlag with
 *   localService.codeState);
 * - ObserveRequests: the merchant list flow (GetLastSeenEvent answers merchantListState);
 * - ObserveTips: the tips list flow (GetDeviceFlagRequest answers localService.tipListState);
 * - CheckBiometry: the biometry token status, a pair (enabled, cipher) (GetBiometryTokenStatus);
 * - ActivateBiometry: fetch and store the biometry token bound to the PIN (GetAndSetBiometryToken);
 * - BlockPin: after a blocked PIN, the PIN status and merchants are fetched again and stored (the
 *   request RequestHandler2 matches as BaseViewModel, which calls updatePinStatus);
 * - FinishUnblock: after a successful unblock the same update: the PIN status (active again) and
 *   the merchants are fetched and stored, so the home screen shows them unblocked.
 */
typealias MimeBexUseCase = RequestHandler2

typealias ObserveCode = GetFirstLaunchFlag

typealias ObserveRequests = GetLastSeenEvent

typealias CheckBiometry = GetBiometryTokenStatus

typealias ActivateBiometry = GetAndSetBiometryToken

typealias BlockPin = BaseViewModel

typealias ObserveTips = GetDeviceFlagRequest

typealias FinishUnblock = BaseViewModel


/**
 * Deny the login request that is pending on the home screen (the one the push brought in); the
 * home screen then shows the reset state.
 */
internal class DenyAuthenticationRequest : RequestHandler<Unit>() {
    override fun equals(other: Any?): Boolean = other is DenyAuthenticationRequest
    override fun hashCode(): Int = javaClass.hashCode()
}

/**
 * Emits each time the data behind the home screen has been refreshed by the use case (a new
 * merchant list stored by a PIN status update, an unblock or an offline update); the current value
 * at collection time is not a refresh.
 */
@Suppress("UNCHECKED_CAST")
internal val RequestHandler2.refreshes: Flow<Unit>
    get() = (repository.localService.merchantListState as Flow<Any?>).drop(1).map { }
