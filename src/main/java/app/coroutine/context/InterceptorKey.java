/*
 * Single key under which FoldOperation finds and removes the interceptor element.
 */
package app.coroutine.context;

public final class InterceptorKey implements Key2 {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
