// Stand-in for the safe-cast function of kotlin.coroutines.AbstractCoroutineContextKey (a
// (Element) -> E? Function1) under the name the decompiled context copy imports (core.KeyCast).
package core;

public interface KeyCast extends functions.l_2 {
}
