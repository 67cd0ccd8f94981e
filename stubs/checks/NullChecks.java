// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin/kotlinx.coroutines helpers under the name
// the decompiled callers import (checks.NullChecks); the members are those of runtime.Intrinsics, which
// hands each one on to the real library.
package checks;

public class NullChecks extends runtime.Intrinsics {
    protected NullChecks() {
    }
}
