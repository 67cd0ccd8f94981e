/*
 * A keyed collection of elements with lookup, combination, removal by key and folding.
 */
package app.coroutine.context;

import functions.p_2;

public interface CoroutineContext {

    Element get(Key2 key);

    CoroutineContext plus(CoroutineContext context);

    Object fold(Object initial, p_2 operation);

    CoroutineContext minusKey(Key2 key);
}
