// Stand-in for kotlin.Unit's single value under the name the decompiled callers read
// (lang.UnitValue.INSTANCE).
package lang;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
