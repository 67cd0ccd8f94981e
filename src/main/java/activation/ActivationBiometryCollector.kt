package activation

import app.ui.effect.EffectHandler
import kotlin.coroutines.Continuation
import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationBiometry

/** Collects the view model's effects for the biometry step (the biometric prompt). */
class ActivationBiometryCollector(
    private val fragment: ActivationBiometry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : ScreenCoroutine() {
    override suspend fun run() {
        fragment.getViewModel().effects().collect(EffectHandler(3, fragment))
    }
}
