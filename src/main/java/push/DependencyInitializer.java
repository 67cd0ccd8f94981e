package push;

import org.koin.core.component.KoinComponent;

import app.biometric.NotificationController;
import app.biometric.WearDataSender;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

/**
 * The lazy initializers of MimeBexBroadcastReceiver's two dependencies, told apart by the index
 * given with the receiver: 0 resolves the NotificationController, 1 the WearDataSender, each from
 * the receiver's Koin root scope on first use.
 */
public final class DependencyInitializer implements Function0<Object> {
    public final KoinComponent component;
    public final int which;

    public DependencyInitializer(KoinComponent component, int which) {
        this.component = component;
        this.which = which;
    }

    @Override
    public Object invoke() {
        Class<?> type = which == 0 ? NotificationController.class : WearDataSender.class;
        return component.getKoin().getScopeRegistry().getRootScope()
                .get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }
}
