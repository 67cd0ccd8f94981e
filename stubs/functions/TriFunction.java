// Stand-in for kotlin.jvm.functions.Function3 under the name the decompiled callers use.
package functions;

public interface TriFunction extends kotlin.jvm.functions.Function3 {
}
