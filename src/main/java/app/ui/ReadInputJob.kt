/*
 * Reads the dialog's text field, turning null text into an empty string, and passes it with the
 * application context to LogFormatter.exportLogs.
 */
package app.ui

import databinding.DialogInputBinding
import com.google.android.material.textfield.TextInputEditText
import logging.LogFormatter
import kotlinx.coroutines.CoroutineScope
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity

internal suspend fun CoroutineScope.ReadInputJob(view: MainActivity, text: DialogInputBinding) = (text.textInputEditText as TextInputEditText)
    .text
    ?.toString()
    .orEmpty()
    .let { LogFormatter.exportLogs(view.applicationContext, it, null) }
