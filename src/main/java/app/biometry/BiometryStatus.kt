package app.biometry

/** One entry of the open-source libraries list: its title (name) and its description (licence). */
data class BiometryStatus(
    @JvmField val title: String,
    @JvmField val description: String
)
