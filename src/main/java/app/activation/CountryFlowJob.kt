/*
 * Passes each flow item to CountryListJob as a SearchRequestBase; an exception from the flow or
 * the handler is logged and ends collection.
 */
package app.activation

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import logging.LogFormatter

internal suspend fun CountryChooseDialogFragment.CountryFlowJob(job: kotlinx.coroutines.flow.Flow<Any?>) = job
    .onEach { CountryListJob(it as SearchRequestBase) }
    .catch { logging.Logger2.error(LogFormatter.format(this@CountryFlowJob, "CountryFlowJob", "$it")) }
    .collect()
