package logging;

import kotlinx.coroutines.CoroutineName;

/** A coroutine's name for debugging (kotlinx.coroutines.CoroutineName) as a context element. */
public final class CoroutineLabel extends kotlin.coroutines.AbstractCoroutineContextElement {
    public final String name;

    public CoroutineLabel(String name) {
        super(CoroutineName.Key);
        this.name = name;
    }

    @Override
    public String toString() {
        return "CoroutineName(" + name + ")";
    }
}
