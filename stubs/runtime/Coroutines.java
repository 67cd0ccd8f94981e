// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin/kotlinx.coroutines helpers under the name
// the decompiled callers import (runtime.Coroutines); the members are those of runtime.Intrinsics, which
// hands each one on to the real library.
package runtime;

public class Coroutines extends runtime.Intrinsics {
    protected Coroutines() {
    }
}
