/*
 * The element that FoldOperation keeps outermost when it combines contexts.
 */
package app.coroutine.context;

public interface InterceptorElement extends Element {

    int DEFAULT_PRIORITY = 0;
}
