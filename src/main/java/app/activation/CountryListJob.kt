package app.activation

import android.view.View
import helpers.AppUtils
import kotlinx.coroutines.withContext

internal suspend fun CountryChooseDialogFragment.CountryListJob(job: SearchRequestBase) {
    K5.C_2.G(AppUtils.buildLogEntry(this, "DialogEvent", job.toString()))
    when (job) {
        is SearchRequestEmpty -> {
            binding.progressBar.visibility = View.VISIBLE
            // The loaded list is kept so a later blank query can restore it without reloading.
            listOfSupportedCountries = withContext(K5.K_2.a) { CountryListLoader(this@CountryListJob) }
            countryAdapter.value.submitList(listOfSupportedCountries)
            binding.progressBar.visibility = View.GONE
            // indexOfFirst gives -1 when no country is selected.
            binding.countryList.layoutManager?.scrollToPosition(listOfSupportedCountries.indexOfFirst { it.isSelected })
        }
        is SearchRequest -> {
            // Blank queries skip filtering and the progress bar.
            if (job.query.isBlank()) {
                countryAdapter.value.submitList(listOfSupportedCountries)
                return
            }
            binding.progressBar.visibility = View.VISIBLE
            val regions = withContext(K5.K_2.a) { CountryFilter(this@CountryListJob, job) }
            countryAdapter.value.submitList(regions)
            binding.progressBar.visibility = View.GONE
        }
        else -> return
    }
}
