// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin/kotlinx.coroutines helpers under the name
// the decompiled callers import (app.runtime.KotlinSupport); the members are those of runtime.Intrinsics, which
// hands each one on to the real library.
package app.runtime;

public class KotlinSupport extends runtime.Intrinsics {
    protected KotlinSupport() {
    }
}
