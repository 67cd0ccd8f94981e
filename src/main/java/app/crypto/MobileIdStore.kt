package app.crypto

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import logging.DebugLog
import java.security.MessageDigest
import java.util.UUID

/**
 * Persists mobile ID state in EncryptedPrefs. The lateinit fields throw if read before they are
 * assigned, and most methods first require isActivated.
 */
abstract class MobileIdStore(
    val context: Context,
    prefsName: String,
    keyAlias: String,
    valueAlias: String
) {
    val storage = EncryptedPrefs(context, prefsName, keyAlias, valueAlias)

    lateinit var midKeySetId: ByteArray

    lateinit var hardwareData: ByteArray
    lateinit var midSerialNumber: ByteArray
    lateinit var midChallengeBindingKey: ByteArray
    lateinit var midChallengeRequestKey: ByteArray
    lateinit var midBasisKey: ByteArray
    lateinit var smsSessionId: ByteArray
    lateinit var smsSessionData: ByteArray
    /**
     * -1 is the starting value. The increment methods store the field plus 1, so the first
     * increment from -1 stores 0.
     */
    @JvmField var clientSeqNo = -1L
    @JvmField var requestCounter = -1L

    /** The encrypted preferences this store reads and writes. */
    val prefs: EncryptedPrefs
        get() = storage

    /** Reads every stored field into memory (the subclass knows its own extra fields). */
    abstract fun loadMobileId()

    fun loadStoredData() = loadMobileId()

    /** Re-reads the stored session state before an identification message is built. */
    fun refreshSession() {
        if (isActivated) {
            loadMobileId()
        }
    }

    fun createHardwareData() {
        DebugLog.d("MobileIdStore", "createHardwareData")

        val sdkInt = Build.VERSION.SDK_INT
        val deviceId: String =
            if (sdkInt >= Build.VERSION_CODES.Q) {
                DebugLog.i("Utils", "getDeviceId: Using ANDROID_ID as device id. API:$sdkInt")
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } else {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val id: String? = try {
                    // CDMA phones use the MEID and GSM phones the IMEI. Any other phone type gives
                    // null, which falls through to a random UUID below.
                    if (manager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                        val meid = manager.meid
                        DebugLog.i("Utils", "getDeviceId: Using Meid as device id")
                        meid
                    } else if (manager.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                        val imei = manager.imei
                        DebugLog.i("Utils", "getDeviceId: Using Imei as device id")
                        imei
                    } else {
                        null
                    }
                } catch (e: SecurityException) {
                    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    DebugLog.w("Utils", "getDeviceId: Using ANDROID_ID as device id. API:${Build.VERSION.SDK_INT}")
                    androidId
                }
                // Fall back to a random id when the telephony id is missing or blank
                if (id != null && !id.isBlank()) {
                    id.trim()
                } else {
                    DebugLog.w("Utils", "getDeviceId: Using UUID as device id")
                    UUID.randomUUID().toString()
                }
            }

        val editor = storage.edit()
        // Stores the 20-byte SHA-1 of "<deviceId>-<Build.MODEL>". When the UUID branch is taken,
        // each call stores a different hash.
        editor.putByteArray("HARDWARE_DATA_KEY", MessageDigest.getInstance("SHA-1").digest("$deviceId-${Build.MODEL}".toByteArray()))
        editor.commit()

        // Read back from storage so the field matches the committed value.
        hardwareData = storage.getByteArray("HARDWARE_DATA_KEY", ByteArray(0))
    }

    val biometryToken: ByteArray
        get() {
            check(isActivated) {
                "Not activated."
            }

            // Returns an empty array if no token has been stored.
            return storage.getByteArray("MID_CLIENT_BIOMETRY_TOKEN", ByteArray(0))
        }

    fun incrementMidClientSeqNo() {
        DebugLog.d("MobileIdStore", "incrementMidClientSeqNo")

        check(isActivated) {
            "Not activated."
        }

        val editor = storage.edit()
        // The new value comes from the in-memory field, not from storage, so clientSeqNo must
        // already hold the current value.
        editor.putLong("MID_CLIENT_SEQ_NO_KEY", clientSeqNo + 1)
        editor.commit()

        clientSeqNo = storage.getLong("MID_CLIENT_SEQ_NO_KEY")
    }

    fun incrementMidRequestCounterAndMidClientSeqNo() {
        DebugLog.d("MobileIdStore", "incrementMidRequestCounterAndMidClientSeqNo")

        check(isActivated) {
            "Not activated."
        }

        // Both counters go in one commit so they are persisted together.
        val editor = storage.edit()
        editor.putLong("MID_REQUEST_COUNTER_KEY", requestCounter + 1)
        editor.putLong("MID_CLIENT_SEQ_NO_KEY", clientSeqNo + 1)
        editor.commit()

        requestCounter = storage.getLong("MID_REQUEST_COUNTER_KEY")
        clientSeqNo = storage.getLong("MID_CLIENT_SEQ_NO_KEY")
    }

    /**
     * Activation depends only on a non-empty serial number being stored.
     */
    val isActivated: Boolean
        get() = storage.getByteArray("MID_SERIAL_NUMBER_KEY", ByteArray(0)).isNotEmpty()

    fun setBiometryToken(biometryToken: ByteArray) {
        DebugLog.d("MobileIdStore", "setBiometryToken")

        check(isActivated) {
            "Not activated."
        }

        val editor = storage.edit()
        editor.putByteArray("MID_CLIENT_BIOMETRY_TOKEN", biometryToken)
        editor.commit()

        storage.getByteArray("MID_CLIENT_BIOMETRY_TOKEN", ByteArray(0))
    }
}
