package host

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import no.ixmevex.mobile.mimebex.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Not part of the suite (the name matches no test pattern): starts the program under Robolectric
 * with the code-service stand-in and prints the screen the splash routes to, with its texts.
 *
 *     mvn -B -o -q test -Dtest=FirstScreen -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class FirstScreen {
    private val host = AppHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun show() {
        host.start()
        for (i in 0 until 100) {
            if (host.nav.currentDestination?.id != R.id.splashFragment) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        println("First screen: " + host.nav.currentDestination?.label)
        texts(host.activity.window.decorView).forEach { println("  " + it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
