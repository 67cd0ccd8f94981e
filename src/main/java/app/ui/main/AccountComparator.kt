package app.ui.main

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * The main-thread coroutine dispatcher over [HandlerFactory]'s asynchronous handler (what
 * kotlinx-coroutines-android's HandlerContext is); each call hands on to the real
 * [Handler.asCoroutineDispatcher].
 */
internal class AccountComparator(val handler: Handler) : CoroutineDispatcher() {
    private val delegate = handler.asCoroutineDispatcher()

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)

    override fun toString(): String = "AccountComparator($handler)"
}
