package app.settings.ui

import app.biometry.BiometryStatus
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsLibrariesFragment

/**
 * Reads the open-source libraries the app uses from the raw resource "libraries": blocks separated
 * by a blank line, whose first line is the library's name and the rest its licence text.
 */
internal fun readLibraries(fragment: SettingsLibrariesFragment): List<BiometryStatus> {
    val text = fragment.resources.openRawResource(R.raw.libraries).bufferedReader().use { it.readText() }
    return text.split(Regex("\\r?\\n\\s*\\r?\\n"))
        .map { it.trim() }
        .filter { it.isNotEmpty() }
        .map { block ->
            val title = block.lineSequence().first().trim()
            val description = block.substringAfter('\n', "").trim()
            BiometryStatus(title, description)
        }
}

/** Coroutine block launched when the libraries screen's view is created: fills the list. */
class LoadLibrariesJob(private val fragment: SettingsLibrariesFragment) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadLibraries(fragment)
    }
}
