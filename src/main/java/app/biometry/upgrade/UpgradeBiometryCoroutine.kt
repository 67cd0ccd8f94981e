/*
 * Collects every effect from the fragment's view model into an EffectHandler built with 8 and the
 * fragment, suspending until that flow ends.
 */
package app.biometry.upgrade

import app.ui.effect.EffectHandler
import no.ixmevex.mobile.mimebex.ui.fragment.start.UpgradeBiometryFragment

internal suspend fun upgradeBiometry(fragment: UpgradeBiometryFragment) {
    fragment.getViewModel().effects().collect(EffectHandler(8, fragment))
}
