package app.ui.effect

// Collects [EffectHolder.source] into the holder's pending PIN.
internal suspend fun EffectHolder.collectEffects() = source.collect(EffectHandler(0, this))
