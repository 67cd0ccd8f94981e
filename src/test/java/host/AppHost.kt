package host

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkCapabilities
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.FirebaseApp
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.CodeServiceStandIn
import app.mimebex.request.Activate
import app.mimebex.request.BiometrySuccess
import app.mimebex.request.CreateHardwareData
import app.mimebex.request.RequestActivationCode
import app.mimebex.request.RequestHandler2
import auth.InternationalNumber
import auth.Otp
import auth.Pin
import auth.TextHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import java.util.concurrent.TimeUnit

/**
 * What the device gives the app before its start: the keystore, an Android ID, the Firebase
 * app that the manifest's init provider would create, and the code service (the stand-in).
 * Then the program starts as the launcher starts it: MainActivity under MimeBexApp.
 */
class AppHost {
    val server: CodeServiceStandIn get() = sharedServer

    companion object {
        // One code service for the whole JVM: the app reads its address once, when its
        // environment class is first loaded.
        private val sharedServer by lazy { CodeServiceStandIn.start(0).apply { applySystemProperties() } }
        private var nextNumber = 91234567
    }
    lateinit var activity: MainActivity
    lateinit var nav: NavController

    fun start(): AppHost = prepare().launch()

    fun prepare(): AppHost {
        device.AndroidKeyStoreStandIn.install()
        server.hashCode()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        FirebaseApp.initializeApp(app)
        // The device's FCM registration, which Play services would make: a cached push token.
        java.io.File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString(
            "|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*",
            org.json.JSONObject().put("token", "push-token-1").put("appVersion", version)
                .put("timestamp", System.currentTimeMillis()).toString()).commit()
        // The device is online: its active network has the internet capability.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        return this
    }

    /** Activates [number] with [pin] through the app's own use cases (Koin's RequestHandler2). */
    fun activate(number: String = "+47" + nextNumber++, pin: String = "1234"): AppHost {
        val handler = GlobalContext.get().get<RequestHandler2>()
        runBlocking {
            handler.requestChannel.subscriptionCount.first { it > 0 }
            val requests = listOf({ RequestActivationCode(InternationalNumber(number, ""), TextHolder("captcha")) },
                    { CreateHardwareData() }, { Activate(Otp(server.getOtp(number)), Pin(pin)) })
            for (request in requests) {
                val outcome = request().execute(handler)
                check(outcome is BiometrySuccess) { "$outcome" }
            }
        }
        return this
    }

    fun launch(): AppHost {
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

    /** Ends the "process": each test's MimeBexApp starts Koin again. */
    fun stop() = GlobalContext.stopKoin()
}
