// Stand-in for kotlin.jvm.internal.Intrinsics (plus a few kotlin/kotlinx.coroutines helpers R8
// merged into it) under the name the decompiled callers import. The null checks take
// (name, value) in the callers' swapped order; every member hands on to the real library.
package runtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class Intrinsics extends N3.G_2 {
    protected Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** kotlinx.coroutines launch with the default-argument mask (see N3.G_2.W). */
    public static <T> T launch(Object scope, Object context, Object start, Object block, int mask) {
        return W(scope, context, start, block, mask);
    }

    /** kotlin.coroutines.intrinsics.intercepted(continuation). */
    @SuppressWarnings("unchecked")
    public static <T> T intercepted(Object continuation) {
        return (T) IntrinsicsKt.intercepted((Continuation<?>) continuation);
    }

    /** kotlinx.coroutines.flow.debounce(flow, timeoutMillis). */
    @SuppressWarnings("unchecked")
    public static <T> T debounce(Object flow, long timeoutMillis) {
        return (T) FlowKt.debounce((Flow<?>) flow, timeoutMillis);
    }

    // Further names the decompiled callers give the same Kotlin runtime helpers.

    public static void checkParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireParam(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean isEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void rethrowIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object failureOf(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static <T> T startJob(Object scope, Object context, Object start, Object block, int mask) {
        return W(scope, context, start, block, mask);
    }

    public static <T> T launchCoroutine(Object scope, Object context, Object start, Object block, int mask) {
        return W(scope, context, start, block, mask);
    }
}
