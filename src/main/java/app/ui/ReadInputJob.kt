package app.ui

import binding.InputBinding
import com.google.android.material.textfield.TextInputEditText
import helpers.AppUtils
import kotlinx.coroutines.CoroutineScope
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity

internal suspend fun CoroutineScope.ReadInputJob(view: MainActivity, text: InputBinding) = (text.inputView as TextInputEditText)
    .text
    ?.toString()
    .orEmpty()
    .let { AppUtils.handleInput(view.applicationContext, it) }
