/*
 * Applies one search request to the country dialog and swaps the adapter contents. An empty
 * request loads and caches the full country list, and a query filters it, with the progress bar
 * shown while either runs.
 */
package app.activation

import android.view.View
import logging.LogFormatter
import kotlinx.coroutines.withContext

internal suspend fun CountryChooseDialogFragment.CountryListJob(job: SearchRequestBase) {
    K5.C_2.G(LogFormatter.format(this, "DialogEvent", job.toString()))
    when (job) {
        is SearchRequestEmpty -> {
            binding.progressBar.visibility = View.VISIBLE
            // Keeping the loaded list in listOfSupportedCountries lets a later blank query restore
            // it without loading again.
            listOfSupportedCountries = withContext(K5.K_2.a) { CountryListLoader(this@CountryListJob).apply(Unit) as List<PhoneCountry> }
            (countryAdapter.value as CountryListAdapter).submitList(listOfSupportedCountries as List<Any?>)
            binding.progressBar.visibility = View.GONE
            binding.recyclerView.layoutManager?.scrollToPosition(listOfSupportedCountries.indexOfFirst { it.isSelected })
        }
        is SearchRequest -> {
            // A blank query, such as one of spaces only, shows the cached full list again and
            // leaves the progress bar alone.
            if (job.query.isBlank()) {
                (countryAdapter.value as CountryListAdapter).submitList(listOfSupportedCountries as List<Any?>)
                return
            }
            binding.progressBar.visibility = View.VISIBLE
            val regions = withContext(K5.K_2.a) { CountryFilter(this@CountryListJob, job).apply(Unit) as List<PhoneCountry> }
            (countryAdapter.value as CountryListAdapter).submitList(regions)
            binding.progressBar.visibility = View.GONE
        }
        else -> return
    }
}
