package app.ui.effect

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow

/** The PIN type EffectHandler case 0 keeps. */
typealias PinCode = auth.Pin

/** A source of PINs whose latest one is kept as pending (EffectHandler case 0, [collectEffects]). */
class EffectHolder(@JvmField val source: Flow<Any?>) {
    @JvmField
    val pendingPin = AtomicReference<PinCode?>()
}
