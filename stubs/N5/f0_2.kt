// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (R8 name N5.f0_2), the MutableStateFlow that
// `new f0_2(value)` builds: the real MutableStateFlow; j(value) is its value setter.
package N5

import kotlinx.coroutines.flow.MutableStateFlow

class f0_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun j(newValue: Any?) {
        value = newValue
    }
}
