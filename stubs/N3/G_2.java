// Stand-in for an R8-merged helper bag of the Kotlin runtime and kotlinx.coroutines (null checks,
// equality, Result, string concatenation, launch, flow operators), named as the decompiled callers
// name it. Each member hands on to kotlin.jvm.internal.Intrinsics, kotlin.ResultKt,
// kotlinx.coroutines or kotlinx.coroutines.flow; the null-check members take (name, value) in the
// callers' swapped order. Kept non-final: the other Intrinsics aliases extend it.
package N3;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public class G_2 {
    protected G_2() {
    }

    /** Intrinsics.checkNotNullParameter(value, name). */
    public static void o(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue(value, expression). */
    public static void n(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull(value). */
    public static void l(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.areEqual(first, second). */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** kotlin.ResultKt.createFailure: the failed Result value holding the exception. */
    public static Object x(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** kotlin.ResultKt.throwOnFailure. */
    public static void u0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Intrinsics.stringPlus: the Kotlin string template / "+" on a nullable String. */
    public static String q0(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException (lateinit read before set). */
    public static void v0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** hCaptcha SDK's debug log (HCaptchaLog.d), handed on to android.util.Log. */
    public static void A(String message) {
        android.util.Log.d("hCaptcha", message);
    }

    /**
     * kotlin.text.appendElement (used by the inlined joinTo): appends transform(element), or the
     * element itself as a CharSequence, a Char, or its toString().
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Appendable appendable, Object element, Function1 transform) {
        try {
            if (transform != null) {
                appendable.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                appendable.append((CharSequence) element);
            } else if (element instanceof Character) {
                appendable.append((Character) element);
            } else {
                appendable.append(String.valueOf(element));
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** kotlinx.coroutines.JobKt.ensureActive(CoroutineContext). */
    public static void G(Object context) {
        JobKt.ensureActive((CoroutineContext) context);
    }

    /** kotlinx.coroutines.flow.FlowKt.onEach(flow, action). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T b0(Object flow, Object action) {
        return (T) FlowKt.onEach((Flow) flow, (Function2) action);
    }

    /**
     * kotlinx.coroutines.BuildersKt.launch with Kotlin's default-argument mask: bit 1 leaves the
     * context at EmptyCoroutineContext, bit 2 the start at CoroutineStart.DEFAULT.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T W(Object scope, Object context, Object start, Object block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null
                ? EmptyCoroutineContext.INSTANCE : (CoroutineContext) context;
        CoroutineStart st = (mask & 2) != 0 || start == null
                ? CoroutineStart.DEFAULT : (CoroutineStart) start;
        return (T) BuildersKt.launch((CoroutineScope) scope, ctx, st, (Function2) block);
    }
}
