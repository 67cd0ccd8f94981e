// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin/kotlinx.coroutines helpers under the name
// the decompiled callers import (runtime.Checks); the members are those of runtime.Intrinsics, which
// hands each one on to the real library.
package runtime;

public class Checks extends runtime.Intrinsics {
    protected Checks() {
    }
}
