package widgets

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Keyboard helpers of the input screens. */
object Messages {
    /** Gives [view] the focus and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
