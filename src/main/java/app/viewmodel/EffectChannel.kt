package app.viewmodel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The one-shot effects of a view model. Each effect is delivered once to the screen collecting
 * [flow] (effects sent while no screen collects wait in a small buffer) and is also published as
 * the LiveData value for screens that observe it.
 */
class EffectChannel : MutableLiveData<Any?>() {
    private val channel = Channel<Any?>(capacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** The effects, each received by one collector. */
    val flow: Flow<Any?> = channel.receiveAsFlow()

    suspend fun send(effect: Any?) {
        channel.send(effect)
        if (Looper.myLooper() == Looper.getMainLooper()) value = effect else postValue(effect)
    }

    suspend fun emit(effect: Any?) = send(effect)
}
