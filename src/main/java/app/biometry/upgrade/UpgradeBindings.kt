package app.biometry.upgrade

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import no.ixmevex.mobile.mimebex.databinding.FragmentUpgradeBiometryBinding

/** The view-binding factories of the start screens (splash and upgrade biometry). */
object UpgradeBindings {
    /** Binds the upgrade-biometry screen's view. */
    @JvmField
    val upgradeBinding: (Any) -> FragmentUpgradeBiometryBinding = { fragment ->
        FragmentUpgradeBiometryBinding.bind((fragment as Fragment).requireView())
    }

    /** The splash screen binds no views of its own: its binding is just the root view. */
    @JvmField
    val splashBinding: (Any) -> ViewBinding = { fragment ->
        val root = (fragment as Fragment).requireView()
        ViewBinding { root }
    }
}
