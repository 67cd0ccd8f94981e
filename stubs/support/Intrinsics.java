// Stand-in for kotlin.jvm.internal.Intrinsics under the name the decompiled callers import
// (support.Intrinsics); the members are those of runtime.Intrinsics, which hands on to the real library.
package support;

public class Intrinsics extends runtime.Intrinsics {
    protected Intrinsics() {
    }
}
