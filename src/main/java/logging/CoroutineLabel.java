package logging;

import kotlinx.coroutines.CoroutineName;

/** A coroutine's name for debugging (like kotlinx.coroutines.CoroutineName) as a context element with its own key. */
public final class CoroutineLabel extends kotlin.coroutines.AbstractCoroutineContextElement {
    private static final kotlin.coroutines.CoroutineContext.Key<CoroutineLabel> KEY =
            new kotlin.coroutines.CoroutineContext.Key<CoroutineLabel>() {};

    public final String name;

    public CoroutineLabel(String name) {
        super(KEY);
        this.name = name;
    }

    @Override
    public String toString() {
        return "CoroutineName(" + name + ")";
    }
}
