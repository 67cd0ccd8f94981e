// Stand-in for kotlin.collections.IndexedValue (an element with its index, as withIndex() yields
// it) under the name the decompiled callers use, with the public fields they read.
package collections;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + index + ", value=" + value + ")";
    }
}
