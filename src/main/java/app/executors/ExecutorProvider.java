/*
 * Picks one of four executor qualifiers from an integer kind, fetches the Executor bound to that
 * qualifier through the argument c, and wraps it in a TextUtils2. The four shared constants cover
 * kinds 0 to 3. Both create and createExecutor reach the same lookup, because create passes every
 * kind straight to createExecutor. A provider holds no state besides its kind, so one instance can
 * serve any number of calls.
 */
package app.executors;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiQualifier;

import components.InstanceFactory;
import components.QualifiedType;

import runtime.TextUtils2;

import support.Intrinsics;

import androidx.appcompat.widget.z1_2;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements InstanceFactory {

    /**
     * Kind 0 selects the background qualifier, 1 the lightweight one, 2 the blocking one and 3 the
     * UI one.
     */
    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(0);
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(1);
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(2);
    public static final ExecutorProvider UI = new ExecutorProvider(3);

    /**
     * Both switches read this value. Any value other than 0, 1 or 2, negatives included, falls to
     * the UI branch.
     */
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(z1_2 c) {
        // All four branches make the same call; the qualifier is chosen only inside
        // createExecutor.
        switch (kind) {
            case 0:
                return createExecutor(c);
            case 1:
                return createExecutor(c);
            case 2:
                return createExecutor(c);
            default:
                return createExecutor(c);
        }
    }

    // Wraps the executor registered under the qualifier that matches this provider's kind.
    public final TextUtils2 createExecutor(z1_2 c) {
        switch (kind) {
            case 0: {
                // The lookup key pairs the qualifier class with Executor.class. The result is
                // null-checked before the cast, so a missing binding is caught here and never
                // reaches the TextUtils2 constructor.
                Object instance = c.h(new QualifiedType(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkExpressionNotNull("c.get(Qualified.qualifie…a, Executor::class.java))", instance);
                Executor executor = (Executor) instance;
                return new TextUtils2(executor);
            }
            case 1: {
                Object instance = c.h(new QualifiedType(LightweightQualifier.class, Executor.class));
                Intrinsics.checkExpressionNotNull("c.get(Qualified.qualifie…a, Executor::class.java))", instance);
                Executor executor = (Executor) instance;
                return new TextUtils2(executor);
            }
            case 2: {
                Object instance = c.h(new QualifiedType(BlockingQualifier.class, Executor.class));
                Intrinsics.checkExpressionNotNull("c.get(Qualified.qualifie…a, Executor::class.java))", instance);
                Executor executor = (Executor) instance;
                return new TextUtils2(executor);
            }
            // Covers kind 3 and also any out-of-range kind, such as 7 or -1.
            default: {
                Object instance = c.h(new QualifiedType(UiQualifier.class, Executor.class));
                Intrinsics.checkExpressionNotNull("c.get(Qualified.qualifie…a, Executor::class.java))", instance);
                Executor executor = (Executor) instance;
                return new TextUtils2(executor);
            }
        }
    }
}
