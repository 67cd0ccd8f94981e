/*
 * Runs RequestHandler2 use cases end to end against a CodeServiceStandIn on loopback. Each
 * request's execute goes through VeldeNorRepository, CodeService and CodeManager and yields
 * BiometrySuccess, or BiometryFailure carrying a typed error. setUp installs
 * AndroidKeyStoreStandIn and publishes the server's address as system properties before
 * CodeManager is built. It also waits until the request flow has a collector. PinRepository is
 * shared state: tests read its codeState and tipListState after requests. The activate helper runs
 * the activation sequence that most tests start from.
 */
package app.mimebex.request

import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Looper
import android.provider.Settings
import app.cache.BinaryPreferences
import app.code.CodeApi
import app.code.CodeManager
import app.code.CodeService
import app.ixmevex.code.Environment
import app.network.NetworkMonitor
import app.pin2.PinRepository
import app.preferences2.SettingsStore
import app.veldenor.VeldeNorRepository
import auth.FirebaseToken
import auth.InternationalNumber
import auth.Otp
import auth.Pin
import auth.TextHolder
import auth.UnblockCode
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.ixmevex.mobile.mimebex.data.repository.api.FirebaseDatabaseApiService.TipDto
import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError
import no.ixmevex.mobile.mimebex.domain.model.WrongActivationOtp
import no.ixmevex.mobile.mimebex.domain.model.WrongPin
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.CodeServiceStandIn
import java.security.MessageDigest
import java.time.Instant

/**
 * The use cases of RequestHandler2 over the code-service client, wired as app/di wires them,
 * against the code-service stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestChainTest {
    private val number = "+4791234567"
    private lateinit var server: CodeServiceStandIn
    private lateinit var pins: PinRepository
    private lateinit var handler: RequestHandler2
    private lateinit var manager: CodeManager
    private lateinit var repository: VeldeNorRepository

    @Before
    fun setUp() {
        device.AndroidKeyStoreStandIn.install()
        server = CodeServiceStandIn.start(0)
        // This has to come before CodeManager is constructed below, so that the manager picks up
        // this server's address.
        server.applySystemProperties()
        val app = RuntimeEnvironment.getApplication()
        // Gives the Robolectric device an Android ID, which it otherwise lacks.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // With SupervisorJob, one failed child coroutine does not cancel the scope that
        // PinRepository and the handler share.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        pins = PinRepository(SettingsStore(BinaryPreferences(app, "settings", null, null)), scope, NetworkMonitor(app))
        manager = CodeManager(app, Environment.PROD, 0, "k", "ks", "d")
        repository = VeldeNorRepository(CodeService(manager, null), pins, CodeApi())
        handler = RequestHandler2(scope, repository)
        // The request flow keeps no replay: requests go out once its collector has started.
        runBlocking { handler.requestChannel.subscriptionCount.first { it > 0 } }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Blocks the test thread until the use case returns its outcome.
     */
    private fun run(request: RequestHandler<*>) = runBlocking { request.execute(handler) }

    /**
     * A success outcome makes this cast throw, which fails the test.
     */
    private fun errorOf(request: RequestHandler<*>) = (run(request) as BiometryFailure).error

    /**
     * Requests a code, creates hardware data, has the wrong OTP "000000" refused as
     * WrongActivationOtp, then activates with the OTP the server recorded for the number.
     */
    private fun activate(pin: String) {
        assertTrue(run(RequestActivationCode(InternationalNumber(number, ""), TextHolder("captcha"))) is BiometrySuccess)
        assertTrue(run(CreateHardwareData()) is BiometrySuccess)
        assertTrue(errorOf(Activate(Otp("000000"), Pin(pin))) is WrongActivationOtp)
        assertTrue(run(Activate(Otp(server.getOtp(number)), Pin(pin))) is BiometrySuccess)
    }

    @Test
    fun activationThenNewCodeWithPin() {
        activate("1234")
        assertTrue(run(RequestNewCodeWithPin(Pin("1234"), false)) is BiometrySuccess)
        // After a successful request, codeState holds an AppState whose code is non-empty and
        // still valid.
        val code = (pins.codeState.value as auth.AppState).code
        assertTrue(code.value.isNotEmpty() && code.validTill.isAfter(Instant.now()))
        assertTrue(errorOf(RequestNewCodeWithPin(Pin("9999"), false)) is WrongPin)
    }

    @Test
    fun wrongPinsBlockUntilUnblockCode() {
        activate("1234")
        // Two wrong PINs give WrongPin and the third gives PinBlockedError. After that even the
        // right PIN "1234" is refused as blocked.
        assertTrue(errorOf(RequestNewCodeWithPin(Pin("0000"), false)) is WrongPin)
        assertTrue(errorOf(RequestNewCodeWithPin(Pin("0000"), false)) is WrongPin)
        assertTrue(errorOf(RequestNewCodeWithPin(Pin("0000"), false)) is PinBlockedError)
        assertTrue(errorOf(RequestNewCodeWithPin(Pin("1234"), false)) is PinBlockedError)
        // The server issues an unblock code, and Unblock sets "5555" as the new PIN, which then
        // works.
        val unblockCode = server.issueUnblockCode(number, false)
        assertTrue(run(Unblock(UnblockCode(unblockCode), Pin("5555"))) is BiometrySuccess)
        assertTrue(run(RequestNewCodeWithPin(Pin("5555"), false)) is BiometrySuccess)
    }

    @Test
    fun changePinReplacesTheOldPin() {
        activate("1234")
        // ChangePin takes the old PIN first. Afterwards only the new PIN is accepted.
        assertTrue(run(ChangePin(Pin("1234"), Pin("4321"))) is BiometrySuccess)
        assertTrue(errorOf(RequestNewCodeWithPin(Pin("1234"), false)) is WrongPin)
        assertTrue(run(RequestNewCodeWithPin(Pin("4321"), false)) is BiometrySuccess)
    }

    @Test
    fun pushLoginRequestApprovedOrDenied() {
        activate("1234")
        // The push token is registered before any login request is created for the number.
        assertTrue(run(SetFirebaseToken(FirebaseToken("push-token-1"))) is BiometrySuccess)
        val first = server.createLoginRequest(number, null, null, null, 120)
        // createLoginRequest returns a map with the push event text and the request id. The event
        // is processed first, then approved with the PIN or denied, and the server's status for
        // that id shows the choice.
        assertTrue(run(ProcessPushEvent(first["event"]!!)) is BiometrySuccess)
        assertTrue(run(ApproveAuthRequestWithPin(first["request_id"]!!, Pin("1234"))) is BiometrySuccess)
        assertEquals("APPROVED", server.getLoginRequestStatus(first["request_id"]))
        val second = server.createLoginRequest(number, null, null, null, 120)
        assertTrue(run(ProcessPushEvent(second["event"]!!)) is BiometrySuccess)
        assertTrue(run(DenyAuthRequest(second["request_id"]!!)) is BiometrySuccess)
        assertEquals("DENIED", server.getLoginRequestStatus(second["request_id"]))
    }

    @Test
    fun tipsKeepOnlyThisPlatform() = runBlocking {
        val tips = FirebaseDatabase.getInstance().reference.child("en").child("tips")
        // Two tips go into the Firebase database under en/tips, one typed "android" and one "iOS".
        // Only id 7 is expected to survive UpdateTips.
        tips.child("0").setValue(TipDto(id = 7, title = "t", type = "android"))
        tips.child("1").setValue(TipDto(id = 8, title = "i", type = "iOS"))
        assertTrue(run(UpdateTips("en")) is BiometrySuccess)
        // tipListState fills in asynchronously after the use case returns, so the test waits a
        // second before reading it.
        delay(1000)
        assertEquals(listOf(7), (pins.tipListState.value as List<*>).map { (it as auth.Tip).id })
    }

    @Test
    fun aRequestSentAsTheUseCaseStartsIsHandled() {
        // The main looper runs nothing until idled: the request goes out before a dispatched
        // collector could have started.
        val early = RequestHandler2(CoroutineScope(SupervisorJob() + Dispatchers.Main), repository)
        val request = CreateHardwareData()
        // The request is enqueued before the main looper has run, so the collector on
        // Dispatchers.Main starts only after the request was sent. The request's scope completes
        // once idling has run the collector.
        UseCase.enqueue(early, request)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(request.scope.isCompleted)
    }

    @Test
    fun theChosenServiceIsUsedAgainAfterTheTestService() {
        // Switching to TEST4 and back leaves the manager's config on PROD.
        manager.setEnvironmentSync(Environment.TEST4)
        manager.setEnvironmentSync(Environment.PROD)
        assertEquals(Environment.PROD, manager.environmentConfig.environment)
    }

    @Test
    fun anOlderInstallationKeepsItsHardwareDataWhenMigrated() {
        val app = RuntimeEnvironment.getApplication()
        // Sets up data from an older installation: a device id in the old preferences file, and a
        // version-3 bmf2.db whose mid2keys table has one activated row.
        app.getSharedPreferences("no.ixmevex.mobile.BMF", 0).edit()
            .putString("no.ixmevex.mobile.DeviceInfo.DEVICE_ID_KEY", "device-1").commit()
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("bmf2.db"), null).use { db ->
            db.version = 3
            db.execSQL("CREATE TABLE mid2keys (userId TEXT, serialnumber BLOB, keysetid BLOB, basiskey BLOB, challengebindingkey BLOB, challengerequestkey BLOB, npsaccountid TEXT, midexpirydate TEXT, commonname TEXT, customerid TEXT, phonenumber TEXT, activatedversion TEXT, smssessionid BLOB, smssessiondata BLOB, requestcounter INTEGER, clientseqno INTEGER)")
            db.execSQL("INSERT INTO mid2keys VALUES ('0', x'01', x'02', x'03', x'04', x'05', '', '', '', 'c', '+4791234567', '2.4.0', x'06', x'07', 1, 1)")
        }
        // A new CodeManager takes over the older data: the store reports activation, and its
        // hardware data is the SHA-1 digest of "device-1-" followed by Build.PRODUCT.
        val migrated = CodeManager(app, Environment.PROD, 0, "k", "ks", "d")
        assertTrue(migrated.store.isActivated)
        val expected = MessageDigest.getInstance("SHA-1").digest("device-1-${Build.PRODUCT}".toByteArray())
        assertArrayEquals(expected, migrated.store.hardwareData)
    }
}
