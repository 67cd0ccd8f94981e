/*
 * Registers the code-service types as Koin singletons, together with one app-wide coroutine scope.
 * The scope is registered by hand under a qualifier with extra bound types, while the other types
 * go through Definitions.single, which also binds their app supertypes. Every instance is created
 * lazily on first lookup.
 */
package di;

import app.code.CodeApi;
import app.code.CodeService;
import app.code.CodeManager;
import app.di.KoinDefinitions;
import app.di.QualifierNames;
import app.mimebex.request.RequestHandler2;
import app.veldenor.VeldeNorRepository;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * The code-service client: the CodeManager (one per process), the service and its mapper, the
 * request handler the screens talk to, and the app-wide coroutine scope.
 */
public final class CoreModule {
    public static final Module module = create();

    private CoreModule() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Module create() {
        Module m = new Module(false);
        // The app-wide scope, bound to kotlinx's CoroutineScope and the app's aliases of it.
        List secondary = new ArrayList();
        // The scope is also registered under K5.A_2 and, when present, the app's own scope type,
        // so lookups by any of these types resolve to the same singleton.
        secondary.add(JvmClassMappingKt.getKotlinClass(K5.A_2.class));
        // aliasScope returns null when the build has no such class, and the binding is then left
        // out.
        Class<?> alias = Definitions.aliasScope();
        if (alias != null) {
            secondary.add(JvmClassMappingKt.getKotlinClass(alias));
        }
        // Built directly instead of through Definitions.single, so the shared record of secondary
        // bindings there is not updated for these types. Definitions.appScope returns a proxy that
        // implements these interfaces and forwards getCoroutineContext to one supervisor scope.
        BeanDefinition scope = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(kotlinx.coroutines.CoroutineScope.class), QualifierNames.COROUTINE_SCOPE,
                (s, p) -> Definitions.appScope(), Kind.Singleton, secondary);
        // SingleInstanceFactory creates the scope once per Koin instance and reuses it. Indexing
        // both its primary and secondary types makes it resolvable by each type listed above.
        SingleInstanceFactory scopeFactory = new SingleInstanceFactory(scope);
        m.indexPrimaryType(scopeFactory);
        m.indexSecondaryTypes(scopeFactory);

        Definitions.single(m, CodeManager.class, null, (s, p) -> KoinDefinitions.CODE_MANAGER.invoke(s, p));
        Definitions.single(m, CodeService.class, null, (s, p) -> KoinDefinitions.CODE_REPOSITORY.invoke(s, p));
        Definitions.single(m, CodeApi.class, null, (s, p) -> KoinDefinitions.CODE_MAPPER.invoke(s, p));
        Definitions.single(m, VeldeNorRepository.class, null, (s, p) -> KoinDefinitions.CODE_USE_CASE.invoke(s, p));
        Definitions.single(m, RequestHandler2.class, null, (s, p) -> KoinDefinitions.REMOTE_DATA_SOURCE.invoke(s, p));
        return m;
    }
}
