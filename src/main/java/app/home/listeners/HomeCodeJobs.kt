package app.home.listeners

import kotlinx.coroutines.CoroutineScope
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment

/**
 * Coroutine block launched when the code tab's view is created: on every resume it asks for a
 * new code when one is pending (code on open, or the get-new-code shortcut).
 */
class HomeCodeResumedJob(private val fragment: HomeCodeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ResumedShortcutCollector(fragment).start()
    }
}

/** Coroutine block launched when the code tab's view is created: collects the view model's effects. */
class HomeCodeStartedJob(private val fragment: HomeCodeFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        HomeCodeStartedCollector(fragment).start()
    }
}
