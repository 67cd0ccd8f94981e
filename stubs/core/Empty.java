// Stand-in for kotlin.Unit's single value under the name the decompiled callers read
// (core.Empty.INSTANCE).
package core;

public final class Empty {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Empty() {
    }
}
