package host

import android.provider.Settings
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.FirebaseApp
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.CodeServiceStandIn
import java.util.concurrent.TimeUnit

/**
 * What the device gives the app before its start: the keystore, an Android ID, the Firebase
 * app that the manifest's init provider would create, and the code service (the stand-in).
 * Then the program starts as the launcher starts it: MainActivity under MimeBexApp.
 */
class AppHost {
    val server: CodeServiceStandIn = CodeServiceStandIn.start(0)
    lateinit var activity: MainActivity
    lateinit var nav: NavController

    fun start(): AppHost {
        device.AndroidKeyStoreStandIn.install()
        server.applySystemProperties()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        FirebaseApp.initializeApp(app)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = Navigation.findNavController(activity, R.id.activity_main_nav_host)
        return this
    }

    /** Runs the main looper (and its clock) until the destination is [id], for up to 10 s. */
    fun waitFor(id: Int): Int? {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (nav.currentDestination?.id == id) return id
            Thread.sleep(100)
        }
        return nav.currentDestination?.id
    }

    fun stop() = server.stop()
}
