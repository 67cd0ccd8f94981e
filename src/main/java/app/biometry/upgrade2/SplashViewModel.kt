package app.biometry.upgrade2

import androidx.lifecycle.viewModelScope
import app.mimebex.request.GetFirstLaunchFlag
import app.mimebex.request.RequestHandler2
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.logging.LogFormatter
import app.push.StateDelegate
import app.preferences2.PreferenceReader
import app.preferences2.RemoteConfigProvider
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelEvent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Handles splash events. Longer work is launched on viewModelScope with exceptionHandler, so it
 * stops when the view model is cleared.
 */
class SplashViewModel(
    internal val mimeBexUseCase: RequestHandler2,
    internal val remoteConfigStorage: RemoteConfigProvider,
    internal val protectedSettings: PreferenceReader
) :
    BaseViewModel<SplashState>() {

    companion object {
        /**
         * Wait used by DelayedStateUpdate before incrementing the counter.
         */
        const val SPLASH_DELAY = 1500L // Delay in milliseconds
    }

    /**
     * All reads and writes of state go through this delegate.
     */
    private val stateStore = StateDelegate(SplashState(), this)
    var state by stateStore

    /**
     * An unknown event throws from onEvent itself, not from a launched coroutine.
     */
    override suspend fun onEvent(event: ViewModelEvent) {
        K5.C_2.G(LogFormatter.format(this, "onEach", event.toString()))
        when (event) {
            is StartDelayedUpdate -> {
                viewModelScope.launch(exceptionHandler) { DelayedStateUpdate(this@SplashViewModel).run() }
            }

            is CheckFirstLaunch -> {
                // The first-launch request runs inline in onEvent. Only the collection of its flow
                // is launched.
                when (val result = GetFirstLaunchFlag().execute(mimeBexUseCase)) {
                    is BiometrySuccess -> {
                        // The success value is the flow to collect
                        @Suppress("UNCHECKED_CAST")
                        val stateFlow = result.value as StateFlow<ViewModelEvent>
                        // Each emitted event re-enters onEvent. The collector dispatches events
                        // until the scope ends.
                        viewModelScope.launch(exceptionHandler) { CollectEventFlow(stateFlow, this@SplashViewModel).run() }
                    }

                    is BiometryFailure -> handleError(result.error)
                }
            }

            is FetchAndCheckEvent -> {
                viewModelScope.launch(exceptionHandler) {
                    FetchAndCheckRequired(this@SplashViewModel).run()
                }
            }

            is SubmitCheckEvent -> {
                viewModelScope.launch(exceptionHandler) {
                    SubmitCheckRequest(this@SplashViewModel).run()
                }
            }

            is LoadAppStatusEvent -> {
                viewModelScope.launch(exceptionHandler) {
                    LoadAppStatus(this@SplashViewModel).run()
                }
            }

            is FetchRemoteFlagsEvent -> {
                viewModelScope.launch(exceptionHandler) {
                    FetchRemoteFlags(this@SplashViewModel).run()
                }
            }

            is ResetEvent -> {
                state
                // Returns every field, including error and isLoading, to SplashState defaults.
                updateState(SplashState())
            }

            else -> error("SplashViewModel: Unknown event: $event")
        }
    }

    override fun handleError(throwable: Throwable) {
        // Keeps the rest of state and replaces only error.
        state = state.copy(error = throwable)
    }

    override fun updateState(newState: SplashState) {
        state = newState
    }
}
