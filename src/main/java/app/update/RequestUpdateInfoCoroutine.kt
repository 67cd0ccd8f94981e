package app.update

import android.util.Log
import com.google.android.play.core.install.InstallException
import h3.e_2
import h3.g_2
import h3.k_2

internal class RequestUpdateInfoCoroutine(private val updateContext: e_2) {
    suspend fun requestUpdateInfo(scope: M5.r_2<Any?>) {
        val stateListener = ClosableStateListener(UpdateStateListener(scope, updateContext), T.r_2(5, scope))
        val packageName = updateContext.c.packageName
        val appUpdateManager = updateContext.a
        val client = appUpdateManager.a
        // Either branch yields a task, and the listeners below attach to it the same way whether
        // it has already failed or is still pending.
        val task = if (client == null) {
            // The update service is not bound, so the request fails with error -9
            val logger = k_2.e
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", p2.p_2.e(logger.b, "onError(%d)", arrayOf<Any>(-9)))
            }
            N3.n0_2.i(InstallException(-9))
        } else {
            k_2.e.d("requestUpdateInfo(%s)", arrayOf<Any>(packageName))
            val completionSource = H2.h_2<Any?>()
            val requestTask = g_2(appUpdateManager, completionSource, packageName, completionSource)
            // The request is posted to the client's handler; its outcome completes
            // completionSource, whose task is used below.
            client.a().post(g_2(client, completionSource, completionSource, requestTask, 2))
            completionSource.a
        }

        val mainExecutor = H2.i_2.a
        // Success and failure listeners share one executor, so both callbacks arrive on the same
        // thread.
        task.c(mainExecutor, UpdateInfoSuccessListener(scope, updateContext, stateListener))
        task.b(mainExecutor, UpdateFailureListener(scope))

        w3.b_2.d(scope, V.b_2(updateContext, 2, stateListener))
    }
}
