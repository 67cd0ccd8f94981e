package no.ixmevex.mobile.mimebex.unblock

import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.mimebex.request.BiometryFailure
import app.mimebex.request.BiometrySuccess
import app.mimebex.request.RequestHandler
import app.mimebex.request.RequestHandler2
import app.mimebex.request.GetPinAndBiometryStatus
import app.mimebex.request.RequestNewCodeWithPin
import app.pin2.PinRepository
import auth.Merchant
import auth.Pin
import com.google.android.material.bottomnavigation.BottomNavigationView
import host.AppHost
import kotlinx.coroutines.runBlocking
import no.ixmevex.mobile.mimebex.R
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

// Each class activates its own number: the code client keeps its activation for the whole JVM
// (one JVM per test class), so an activating test is alone in its class.

@RunWith(RobolectricTestRunner::class)
class UnblockFlowTest {
    private val host = AppHost()
    private val number = "+4790007001"

    @After
    fun tearDown() = host.stop()

    @Test
    fun unblockCodeThenNewPinUnblocksAndTheNewPinGivesACode() {
        host.openUnblockWithBlockedPin(number)
        val code = host.server.issueUnblockCode(number, false)
        // A wrong code: the new PIN is asked for first, then the service refuses the code.
        host.enterCode("11112222")
        host.enterPin("5555")
        host.enterPin("5555")
        assertTrue(until { host.steps().currentDestination?.id == R.id.unblockCodeFragment })
        assertTrue(until { host.view<TextView>(R.id.tv_fragment_unblock_code_error).visibility == View.VISIBLE })
        host.enterCode(code)
        host.enterPin("5555")
        host.enterPin("5556")
        // The mismatched confirmation is cleared for another try.
        assertEquals(R.id.unblockCreatePinFragment, host.steps().currentDestination?.id)
        assertEquals("", host.view<EditText>(R.id.pin_fragment_unblock_create_pin).text.toString())
        host.enterPin("5555")
        assertTrue(until { host.nav.currentDestination?.id == R.id.homeSettingsFragment })
        assertTrue(ShadowToast.shownToastCount() > 0)
        assertTrue(run(RequestNewCodeWithPin(Pin("5555"), false)) is BiometrySuccess)
    }
}

@RunWith(RobolectricTestRunner::class)
class UnblockOfflineFlowTest {
    private val host = AppHost()
    private val number = "+4790007002"

    @After
    fun tearDown() = host.stop()

    @Test
    fun closeLeavesAndTheOfflineRouteShowsItsCodeWithACountdown() {
        host.openUnblockWithBlockedPin(number)
        host.view<View>(R.id.ib_fragment_unblock_code_back).performClick()
        assertTrue(until { host.nav.currentDestination?.id == R.id.homeSettingsFragment })
        host.openUnblock()
        val code = host.server.issueUnblockCode(number, false)
        // The device loses its network.
        val connectivity = host.activity.getSystemService(ConnectivityManager::class.java)
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        Shadows.shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        settle()
        host.enterCode(code)
        host.enterPin("6666")
        host.enterPin("6666")
        assertTrue(until { host.steps().currentDestination?.id == R.id.unblockOfflineFragment })
        val shown = host.view<TextView>(R.id.tv_fragment_unblock_offline_code).text.toString()
        val countdown = host.view<TextView>(R.id.tv_fragment_unblock_offline_code_expire)
        val first = countdown.text.toString()
        assertTrue(first, until { countdown.text.toString() != first })
        // The merchant reads the code to the service, which unblocks with the new PIN.
        assertTrue(shown, host.server.applyOfflineUnblock(number, shown.replace(" ", ""), "6666"))
        host.view<View>(R.id.btn_fragment_unblock_offline_finish).performClick()
        assertTrue(until { host.nav.currentDestination?.id == R.id.homeSettingsFragment })
        // The merchant the flow was opened for is kept as unblocked offline (status 2).
        val merchants = GlobalContext.get().get<PinRepository>().merchantList.map { it as Merchant }
        assertEquals(2, merchants.first { it.id == 1 }.status.toInt())
    }
}

private fun run(request: RequestHandler<*>) = runBlocking { request.execute(GlobalContext.get().get<RequestHandler2>()) }

/** Runs the main looper (and its clock) until [done], for up to 10 s. */
private fun until(done: () -> Boolean): Boolean {
    repeat(100) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (done()) return true
        Thread.sleep(100)
    }
    return false
}

private fun settle() = repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }

private fun <T : View> AppHost.view(id: Int): T = activity.findViewById(id)

/** The unblock flow's own steps (UnblockFragment's nested host). */
private fun AppHost.steps(): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment_unblock)

/** Home with the PIN of [number] blocked by wrong entries, then the unblock flow. */
private fun AppHost.openUnblockWithBlockedPin(number: String) {
    prepare().activate(number).launch().waitFor(R.id.upgradeBiometryFragment)
    view<View>(R.id.upgrade_biometry_not_now).performClick()
    assertEquals(R.id.homeSettingsFragment, waitFor(R.id.homeSettingsFragment))
    repeat(3) { run(RequestNewCodeWithPin(Pin("0000"), false)) }
    assertTrue((run(RequestNewCodeWithPin(Pin("1234"), false)) as BiometryFailure).error is PinBlockedError)
    // The status check the app's start makes: the merchants are now blocked here too.
    run(GetPinAndBiometryStatus())
    view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.navigation_accounts
    openUnblock()
}

/** The Unblock button of merchant 1's row on the accounts tab. */
private fun AppHost.openUnblock() {
    val list = { view<RecyclerView>(R.id.rv_fragment_home_accounts) }
    val row = { (0 until list().childCount).map { list().getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_item_home_account_title)?.text == "Ixmevex Bank" } }
    assertTrue(until { row()?.findViewById<View>(R.id.btn_item_home_account_unblock)?.visibility == View.VISIBLE })
    row()!!.findViewById<View>(R.id.btn_item_home_account_unblock).performClick()
    assertEquals(R.id.unblockFragment, waitFor(R.id.unblockFragment))
    assertTrue(until { steps().currentDestination?.id == R.id.unblockCodeFragment })
}

private fun AppHost.enterCode(code: String) {
    view<EditText>(R.id.et_fragment_unblock_code).setText(code)
    view<View>(R.id.btn_fragment_unblock_code_continue).performClick()
    assertTrue(until { steps().currentDestination?.id == R.id.unblockCreatePinFragment })
}

private fun AppHost.enterPin(pin: String) {
    view<EditText>(R.id.pin_fragment_unblock_create_pin).setText(pin)
    settle()
}
