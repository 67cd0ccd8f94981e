/*
 * Reads the library entries on the IO dispatcher. Back on the caller's context, it installs an
 * adapter that lists them in the fragment's expandable list.
 */
package app.settings.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.ixmevex.mobile.mimebex.ui.fragment.settings.SettingsLibrariesFragment

internal suspend fun loadLibraries(fragment: SettingsLibrariesFragment) {
    val items = withContext(Dispatchers.IO) { readLibraries(fragment) }
    fragment.binding.librariesList.setAdapter(LibrariesAdapter(fragment.layoutInflater, items))
}
