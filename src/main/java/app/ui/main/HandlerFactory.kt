/*
 * Builds Handlers whose messages are asynchronous, reaching the platform through reflection. A
 * comparator bound to a main-looper handler is built once when the object loads.
 */
package app.ui.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {

    // === Fields ===

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching leaves this null if building throws, for example a reflection failure in
     * createHandler.
     */
    private val comparator: AccountComparator? = runCatching {
        AccountComparator(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    // === Public Methods ===

    // Asynchronous handler: public factory from API 28, hidden constructor before that
    @JvmStatic
    fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The receiver is null because createAsync is static.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else try {
        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java).newInstance(looper, null, true)
    } catch (_: NoSuchMethodException) {
        // This fallback is an ordinary Handler, so its messages are not asynchronous.
        Handler(looper)
    }
}
