// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin/kotlinx.coroutines helpers under the name
// the decompiled callers import (app.runtime.RuntimeSupport); the members are those of runtime.Intrinsics, which
// hands each one on to the real library.
package app.runtime;

public class RuntimeSupport extends runtime.Intrinsics {
    protected RuntimeSupport() {
    }
}
