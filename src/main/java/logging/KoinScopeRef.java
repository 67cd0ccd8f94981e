package logging;

import android.content.ComponentCallbacks;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * The Koin scope a component resolves its dependencies from: its own scope for a
 * ComponentCallbacks (activity, service, application), the root scope otherwise.
 */
public final class KoinScopeRef {
    public final Scope scope;

    public KoinScopeRef(Scope scope) {
        this.scope = scope;
    }

    public static KoinScopeRef of(Object component) {
        if (component instanceof ComponentCallbacks) {
            return new KoinScopeRef(AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) component));
        }
        return new KoinScopeRef(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }

    /** The instance of type (a KClass or Class) under the qualifier, made with the parameters. */
    @SuppressWarnings("unchecked")
    public Object resolve(Object qualifier, Object type, Object parameters) {
        return scope.get(kotlinClass(type), (Qualifier) qualifier, (Function0) parameters);
    }

    /**
     * The KClass of a type given as a KClass, a Class, or a class reference object of the app's
     * own (anything with a getJClass() method, as Kotlin's ClassReference has).
     */
    @SuppressWarnings("rawtypes")
    public static KClass kotlinClass(Object type) {
        if (type instanceof KClass) {
            return (KClass) type;
        }
        if (type instanceof Class) {
            return JvmClassMappingKt.getKotlinClass((Class) type);
        }
        try {
            Object jClass = type.getClass().getMethod("getJClass").invoke(type);
            return JvmClassMappingKt.getKotlinClass((Class) jClass);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalArgumentException("Not a class reference: " + type, e);
        }
    }

    public Object get(Object qualifier, Object type, Object parameters) {
        return resolve(qualifier, type, parameters);
    }
}
