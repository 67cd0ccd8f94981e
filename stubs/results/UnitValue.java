// Stand-in for kotlin.Unit's single value under the name the decompiled callers read
// (results.UnitValue.VALUE).
package results;

public final class UnitValue {
    public static final kotlin.Unit VALUE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
