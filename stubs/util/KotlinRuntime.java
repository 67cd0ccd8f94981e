// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin/kotlinx.coroutines helpers under the name
// the decompiled callers import (util.KotlinRuntime); the members are those of runtime.Intrinsics, which
// hands each one on to the real library.
package util;

public class KotlinRuntime extends runtime.Intrinsics {
    protected KotlinRuntime() {
    }
}
