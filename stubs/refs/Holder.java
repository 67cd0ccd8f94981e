// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (R8 name refs.Holder; the real class is final
// and names its field element): one mutable slot a lambda captures.
package refs;

public final class Holder {
    public Object value;
}
