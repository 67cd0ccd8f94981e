package app.biometry.upgrade

import android.view.View
import app.biometry.upgrade2.PinEntered
import app.biometry.upgrade2.PromptBiometry
import app.biometry.upgrade2.State
import app.focus.NoOpTransformer
import auth.Pin
import no.ixmevex.mobile.mimebex.ui.fragment.start.UpgradeBiometryFragment

/**
 * The buttons of the upgrade-biometry screen. Kind 0 (enable) fetches the cipher for the biometric
 * prompt; once the prompt succeeds the screen asks for the PIN that the biometry token is bound
 * to. Kind 1 (not now) records that biometry was offered, after which the screen moves on.
 */
class UpgradeClickListener(
    @JvmField val fragment: UpgradeBiometryFragment,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.getViewModel().dispatch(app.biometry.upgrade2.StartUpgrade)
            else -> fragment.getViewModel().dispatch(app.startup.BiometryEnabledEvent.INSTANCE)
        }
    }
}

/** What the PIN dialog of the upgrade-biometry screen does with an entered PIN (kind 2). */
class UpgradeBiometryAction(
    @JvmField val fragment: UpgradeBiometryFragment,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(pin: Any?): Any? {
        fragment.getViewModel().dispatch(PinEntered(pin as Pin))
        return Unit
    }
}

/** Nothing to do when the upgrade-biometry PIN dialog is closed. */
object UpgradeBiometryNone : () -> Any? {
    override fun invoke(): Any? = Unit
}

/**
 * Renders the upgrade-biometry state (kind 1): progress while PIN requests are in flight, and
 * the error, if any.
 */
class UpgradeStateObserver(
    @JvmField val fragment: UpgradeBiometryFragment,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val state = value as State
        fragment.showProgressBar(state.loadingCount > 0)
        if (state.error != null) {
            fragment.handleError(state.error, null, NoOpTransformer.INSTANCE)
        }
        return Unit
    }
}
