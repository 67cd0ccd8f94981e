package app.update

import appupdate.UpdateContext
import appupdate.UpdateInfo
import com.google.android.gms.tasks.TaskExecutors
import functions.Transformer
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class RequestUpdateInfoCoroutine(private val updateContext: UpdateContext) {
    suspend fun requestUpdateInfo(scope: ProducerScope<Any?>) {
        // Install-state updates go to the flow; the listener removes itself once the install
        // reaches a final state (see ListenerRegistration).
        val stateListener = ListenerRegistration(
            InstallStateHandler(scope, updateContext),
            Transformer { registration -> updateContext.unregisterListener(registration as ListenerRegistration) },
        )
        // Either outcome of the update-info request is handled on the main thread, so both
        // callbacks arrive on the same thread.
        val task = updateContext.getAppUpdateInfo()
        val mainExecutor = TaskExecutors.MAIN_THREAD
        val successListener = UpdateStateListener(scope, updateContext, stateListener)
        task.addOnSuccessListener(mainExecutor) { info -> successListener.onSuccess(UpdateInfo(info)) }
        task.addOnFailureListener(mainExecutor, UpdateFailureListener(scope))

        scope.awaitClose { updateContext.unregisterListener(stateListener) }
    }
}
