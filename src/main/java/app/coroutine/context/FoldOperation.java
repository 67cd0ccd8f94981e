/*
 * A two-argument operation for fold. Mode 0 builds a comma-separated description of the elements,
 * and any other mode adds an element to a context built up so far.
 */
package app.coroutine.context;

import A5.k_2;

import N3.G_2;

import functions.p_2;

public final class FoldOperation extends k_2 implements p_2 {

    public static final FoldOperation TO_STRING_FOLD = new FoldOperation(0);

    public static final FoldOperation PLUS_FOLD = new FoldOperation(1);

    /**
     * Fixed per instance: 0 selects the string join, and every other value selects the context
     * merge.
     */
    public final int mode;

    public FoldOperation(int i) {
        super(2);
        this.mode = i;
    }

    @Override
    public final Object k(Object acc, Object element) {
        switch (mode) {
            case 0:
                // Joins the element descriptions with ", "
                String acc2 = (String) acc;
                Element element2 = (Element) element;
                G_2.o("acc", acc2);
                G_2.o("element", element2);
                // Example: acc "" with element A gives "A"; then acc "A" with element B gives "A,
                // B".
                return acc2.length() == 0 ? element2.toString() : acc2 + ", " + element2;
            default:
                // Adds the element to the context, keeping the interceptor element outermost
                CoroutineContext acc3 = (CoroutineContext) acc;
                Element element3 = (Element) element;
                CoroutineContext coroutineContext = element3;
                G_2.o("acc", acc3);
                G_2.o("element", coroutineContext);
                // Any element with the same key is removed first, so the new element replaces the
                // old one instead of appearing twice.
                CoroutineContext minusKey = acc3.minusKey(element3.getKey());
                EmptyContext EMPTY = EmptyContext.INSTANCE;
                // When nothing else remains, this branch is skipped and the element alone is the
                // result.
                if (minusKey != EMPTY) {
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    InterceptorElement interceptorElement = (InterceptorElement) minusKey.get(interceptorKey);
                    if (interceptorElement == null) {
                        coroutineContext = new CombinedContext(element3, minusKey);
                    } else {
                        CoroutineContext minusKey2 = minusKey.minusKey(interceptorKey);
                        if (minusKey2 == EMPTY) {
                            coroutineContext = new CombinedContext(interceptorElement, coroutineContext);
                        } else {
                            coroutineContext = new CombinedContext(interceptorElement, new CombinedContext(element3, minusKey2));
                        }
                    }
                }
                return coroutineContext;
        }
    }
}
