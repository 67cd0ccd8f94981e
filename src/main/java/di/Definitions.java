package di;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

/**
 * Builds the app's Koin modules from Java: each definition is bound to its class and to every
 * app-defined supertype and interface of it (as Koin's bind does), so that callers can get it
 * by the interface they know (PreferenceReader, RemoteConfigProvider ...).
 */
final class Definitions {
    /** Secondary bindings made so far (type name and qualifier). */
    private static final Set<String> BOUND = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    private Definitions() {
    }

    static void single(Module module, Class<?> type, Qualifier qualifier, Function2<Scope, ParametersHolder, Object> definition) {
        add(module, type, qualifier, definition, Kind.Singleton);
    }

    static void factory(Module module, Class<?> type, Qualifier qualifier, Function2<Scope, ParametersHolder, Object> definition) {
        add(module, type, qualifier, definition, Kind.Factory);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void add(Module module, Class<?> type, Qualifier qualifier, Function2 definition, Kind kind) {
        List<KClass<?>> secondary = new ArrayList<>();
        if (kind == Kind.Singleton) {
            for (Class<?> extra : supertypes(type)) {
                // A supertype two definitions share is bound to the first one only.
                if (BOUND.add(extra.getName() + "|" + qualifier)) {
                    secondary.add(JvmClassMappingKt.getKotlinClass(extra));
                }
            }
        }
        BeanDefinition bean = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(type), qualifier, definition, kind, secondary);
        InstanceFactory factory = kind == Kind.Singleton ? new SingleInstanceFactory(bean) : new FactoryInstanceFactory(bean);
        module.indexPrimaryType(factory);
        module.indexSecondaryTypes(factory);
    }

    /** The app's own supertypes and interfaces of type (not the platform's or libraries'). */
    static Set<Class<?>> supertypes(Class<?> type) {
        Set<Class<?>> result = new LinkedHashSet<>();
        collect(type, result);
        result.remove(type);
        return result;
    }

    private static void collect(Class<?> type, Set<Class<?>> into) {
        if (type == null || !isAppType(type) || !into.add(type)) {
            return;
        }
        collect(type.getSuperclass(), into);
        for (Class<?> i : type.getInterfaces()) {
            collect(i, into);
        }
    }

    private static boolean isAppType(Class<?> type) {
        String name = type.getName();
        return !(name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("kotlin.")
                || name.startsWith("kotlinx.") || name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("com.google.") || name.startsWith("org.koin."));
    }

    /**
     * The app-wide coroutine scope (a supervisor job on the default dispatcher), as an object of
     * every scope interface the app's code asks for: kotlinx's CoroutineScope and the app's
     * aliases of it that are interfaces (K5.A_2, app.core.CoroutineScope when present).
     */
    static Object appScope() {
        CoroutineScope real = CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        List<Class<?>> interfaces = new ArrayList<>();
        interfaces.add(CoroutineScope.class);
        interfaces.add(K5.A_2.class);
        Class<?> alias = aliasScope();
        if (alias != null && alias.isInterface()) {
            interfaces.add(alias);
        }
        return Proxy.newProxyInstance(Definitions.class.getClassLoader(), interfaces.toArray(new Class<?>[0]),
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCoroutineContext":
                            return real.getCoroutineContext();
                        case "toString":
                            return "AppScope(" + real.getCoroutineContext() + ")";
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            return method.isDefault() ? null : method.invoke(real, args);
                    }
                });
    }

    /** The app's own CoroutineScope type (app.core.CoroutineScope), if the build has it. */
    static Class<?> aliasScope() {
        try {
            return Class.forName("app.core.CoroutineScope");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
