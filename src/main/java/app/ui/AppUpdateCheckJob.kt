/*
 * Wraps the update-info request in a callbackFlow and collects its results with
 * UpdateStateCollector. The conflated buffer keeps only the newest state when the collector falls
 * behind.
 */
package app.ui

import app.update.RequestUpdateInfoCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

internal suspend fun CoroutineScope.AppUpdateCheckJob(
    owner: UpdateActivity,
    checked: Boolean
) = owner.appUpdateManager
    .let { manager -> callbackFlow { RequestUpdateInfoCoroutine(manager.value as appupdate.UpdateContext).requestUpdateInfo(this) } }
    .buffer(CONFLATED)
    .collect(UpdateStateCollector(K5.A_2.of(this), owner, checked))
