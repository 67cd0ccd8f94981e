// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin/kotlinx.coroutines helpers under the name
// the decompiled callers import (checks.Support); the members are those of runtime.Intrinsics, which
// hands each one on to the real library.
package checks;

public class Support extends runtime.Intrinsics {
    protected Support() {
    }
}
