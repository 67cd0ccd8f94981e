// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin/kotlinx.coroutines helpers under the name
// the decompiled callers import (checks.Checks); the members are those of runtime.Intrinsics, which
// hands each one on to the real library.
package checks;

public class Checks extends runtime.Intrinsics {
    protected Checks() {
    }
}
