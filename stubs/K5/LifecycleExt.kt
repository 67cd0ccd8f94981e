// Stand-in for androidx.lifecycle's Lifecycle.whenStateAtLeast as R8 renamed it (K5.C): runs the
// block while the lifecycle is at least in the given state; hands on to the real function.
@file:Suppress("DEPRECATION")

package K5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope

suspend fun <T> Lifecycle.C(state: Lifecycle.State, block: suspend CoroutineScope.() -> T): T =
    whenStateAtLeast(state, block)
