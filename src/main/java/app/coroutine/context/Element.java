package app.coroutine.context;

/** One element of a context (the copy's CoroutineContext.Element): a context holding itself under its key. */
public interface Element extends CoroutineContext {
    Key2 getKey();
}
