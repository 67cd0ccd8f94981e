// Stand-in for kotlin.Unit's single value under the name the decompiled callers read
// (core.Unit.INSTANCE, and its R8 name core.Unit.a).
package core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
