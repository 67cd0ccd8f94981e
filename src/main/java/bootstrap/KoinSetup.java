package bootstrap;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.LogFormatter;
import logging.Logger2;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

/**
 * What MimeBexApp's startKoin { } does: Koin logs errors only, knows the application as its
 * Android context, and loads the app's modules (di.CoreModule, FeatureModule, CommonModule,
 * GatewayModule, each a Koin module in its static field "module"). A module class that is not in
 * the build is skipped with an error line, so the app still starts.
 */
public final class KoinSetup implements Function1<KoinApplication, Unit> {
    public static final String[] MODULES = {"di.CoreModule", "di.FeatureModule", "di.CommonModule", "di.GatewayModule"};

    public final Application app;

    public KoinSetup(Application app) {
        this.app = app;
    }

    public static List<Module> modules() {
        List<Module> modules = new ArrayList<>();
        for (String name : MODULES) {
            try {
                modules.add((Module) Class.forName(name).getField("module").get(null));
            } catch (ReflectiveOperationException | LinkageError e) {
                Logger2.error(LogFormatter.format(KoinSetup.class, "modules", "Module not loaded: " + name), e);
            }
        }
        return modules;
    }

    @Override
    public Unit invoke(KoinApplication koinApp) {
        KoinExtKt.androidLogger(koinApp, Level.ERROR);
        KoinExtKt.androidContext(koinApp, app);
        koinApp.modules(modules());
        return Unit.INSTANCE;
    }
}
