package app.coroutine.context;

/** The key of a context element (the copy's CoroutineContext.Key): elements are looked up by it. */
public interface Key2 {
}
