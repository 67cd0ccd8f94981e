// Stand-in for kotlin.jvm.internal.Intrinsics under the name the decompiled callers import
// (app.core.CallResult); the members are those of runtime.Intrinsics, which hands on to the real
// library.
package app.core;

public class CallResult extends runtime.Intrinsics {
    protected CallResult() {
    }
}
