package app.activation

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Errors thrown in CountryListJob go to CountryErrorHandler and end collection.
 */
internal suspend fun CountryChooseDialogFragment.CountryFlowJob(job: RequestFlow) = job
    .onEach(this::CountryListJob)
    .catch(::CountryErrorHandler)
    .collect()
