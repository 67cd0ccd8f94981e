// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin/kotlinx.coroutines helpers under the name
// the decompiled callers import (support.KotlinSupport); the members are those of runtime.Intrinsics, which
// hands each one on to the real library.
package support;

public class KotlinSupport extends runtime.Intrinsics {
    protected KotlinSupport() {
    }
}
