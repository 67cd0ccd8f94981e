package pin.flow

import auth.AppState
import auth.PinStatus
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the unblock flow's offline and blocked-PIN flags in step with the app state the use case
 * publishes: every emitted AppState is written into the view model's state (through applyState,
 * from the state last published to the screen).
 */
internal suspend fun Flow<AppState>.observeState(viewModel: UnblockViewModel) {
    collect { appState ->
        val current = viewModel.currentState() as? State ?: return@collect
        viewModel.applyState(
            current.copy(
                isOffline = appState.isOffline,
                isPinBlocked = appState.pinStatus == PinStatus.BLOCKED,
            )
        )
    }
}
