// Stand-in for kotlin.coroutines.Continuation under its R8 name as the decompiled state machines
// import it (app.coroutine.context.e_2): the same interface as ContinuationHolder beside it.
package app.coroutine.context;

public interface e_2 extends ContinuationHolder {
}
