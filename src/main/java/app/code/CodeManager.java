/*
 * Links this device to a backend identity and runs every account operation against it. The
 * constructor migrates or loads stored keys, builds the shared session, client state, signer and
 * API client, picks an environment and prunes old auth requests. Most operations then check
 * activation and input, call doEstablishSessionRequest for fresh session keys, build one record,
 * send it with apiClient.execute and map the reply type to a result or an ErrorMsg. Activation
 * takes two calls: requestActivationCode leaves activationNonce and pendingMobileNumber for
 * activate to use and clear. Offline OTP methods work only from stored key material, and the
 * public operations are synchronized on the instance.
 */
package app.code;

import I5.d_2;
import I5.e_2;
import I5.i_2;

import N1.b_2;

import N3.CallResult;
import N3.G_2;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import androidx.appcompat.widget.h1_2;

import app.activation.ActivationEncryptor;
import app.api.ApiClient;
import app.auth.ActivationCode;
import app.auth.UnblockCode;
import mobileid.signing.CipherEngine;
import mobileid.signing.MobileIdSigner;
import app.crypto.EncryptedPrefs;
import app.ixmevex.code.CodeBroadcastReceiver;
import app.ixmevex.code.Environment;
import app.crypto.MobileIdStore;
import app.environment.EnvironmentKey;
import app.events.PushMessage;
import logging.DebugLog;
import app.phone.MobileNumber;
import app.pin.PinCredential;
import app.prefs.PrefsEditor;
import app.protocol.CryptoMessage;
import app.protocol.ErrorRespMessage;
import app.push.AuthRequestJsonParser;
import app.push.PushNotificationHelper;
import app.records.BaseRecord;
import app.records.BasicRecord;
import app.records.BlobRecord;
import app.records.BlobSetRecord;
import app.records.ChildRecord;
import app.records.EmptyRecord;
import app.records.ErrorRecord;
import app.records.FlagBlobRecord;
import app.records.FlaggedRecord;
import app.records.FlaggedTitleRecord;
import app.records.HostRecord;
import app.records.KeyedRecord;
import app.records.LongRecord;
import app.records.MarkerRecord;
import app.records.MediaRecord;
import app.records.NamedRecord;
import app.records.NestedRecord;
import app.records.RangeRecord;
import app.records.ReservedRecord;
import app.records.SettingsRecord;
import app.records.ShortRecord;
import app.records.SingleBlobRecord;
import app.records.TaggedRecord;
import app.records.TextRecord;
import app.records.TimedRecord;
import app.requests.AuthRequest;
import app.requests.VeldeNorRequest;
import app.results.ActivationResponse;
import app.results.AuthRequestResult;
import app.results.BiometryTokenResponse;
import blocklist.BlockedResponse;
import app.results.PinResponse;
import app.results.SuccessResponse;
import app.secure.BiometryTokenStore;
import app.secure.CodeStore;
import app.session.KeyMaterial;
import app.signing.RequestSigner;
import app.time.TimeSource;

import compat.AppUtils;

import no.ixmevex.mobile.bmf.core.response.ErrorMsg;
import no.ixmevex.mobile.mimebex.service.MimeBexBroadcastReceiver;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Synchronous entry point of the code module: activation, OTP generation and
 * handling of authentication requests against the backend.
 */
public final class CodeManager {
    public static final AuthRequestJsonParser defaultConfig = new AuthRequestJsonParser(8, 0);
    /**
     * Passed as the receiver class to every PushNotificationHelper show or dismiss call in this
     * class.
     */
    public final Class<MimeBexBroadcastReceiver> receiverClass;
    /**
     * The constructor sets this to a fixed literal; its own sdkVersion argument goes only to
     * CodeStore. This field is the value sent to the server: in the session request, in the
     * activation-code request and to each ApiClient.
     */
    public final String sdkVersion;

    public static volatile CodeManager instance;
    public static final Object LOCK = new Object();


    /**
     * The environment passed to the constructor, never reassigned. requestActivationCode returns
     * to it when the mobile number differs from lastMobileNumber.
     */
    public final Environment environment;
    /**
     * The environment that apiClient and environmentConfig were last built for. setEnvironmentSync
     * compares against it to decide whether to rebuild them.
     */
    private Environment currentEnvironment;
    /**
     * Replaced together with apiClient whenever setEnvironmentSync switches environment, so the
     * two always describe the same backend.
     */
    public EnvironmentConfig environmentConfig;
    public final int applicationType;
    public final int languageId;
    /**
     * Shared with requestSigner and every ApiClient built here. doEstablishSessionRequest writes
     * its encryption and MAC keys, and requestActivationCode reads its nonce after a successful
     * reply.
     */
    public final KeyMaterial session;
    /**
     * Shared by requestSigner and every ApiClient. Replacing apiClient in setEnvironmentSync keeps
     * this same instance, so cipher state carries over between environments.
     */
    public final CipherEngine clientState;
    public ApiClient apiClient;
    public final BiometryTokenStore biometryStore;
    public final CodeStore store;

    public final Context context;
    public final RequestSigner requestSigner;
    /**
     * Set from the session nonce only after requestActivationCode succeeds. activate and
     * requestActivationCodeCall read it, and a new requestActivationCode or a successful activate
     * clears it.
     */
    public byte[] activationNonce;
    /**
     * Holds the number accepted by requestActivationCode until activate succeeds. While it is
     * null, activate always ends with -112.
     */
    public MobileNumber pendingMobileNumber;

    /**
     * Read by requestActivationCode to choose the environment and by activate to compute
     * sameNumber. This class never assigns it, so it stays null unless set from outside.
     */
    public MobileNumber lastMobileNumber;

    /**
     * Setup runs in a fixed order because each step depends on the one before it. The store is
     * loaded or migrated first, since its activation state and hardware data feed everything else.
     * Then come the environment config, session, clientState, requestSigner and apiClient.
     * Argument checks run only after that, so a languageId outside 0..2 still performs migration
     * before the IllegalArgumentException. Last, the environment is chosen and stale requests are
     * pruned.
     */
    public CodeManager (
            Application application,
            Environment environment,
            int languageId,
            String apiKey,
            String sdkName,
            String sdkVersion
    ) {
        this.environment = environment;
        this.currentEnvironment = environment;
        this.applicationType = 100004;
        this.languageId = languageId;
        this.sdkVersion = "2.5.0";
        this.receiverClass = MimeBexBroadcastReceiver.class;
        this.context = application.getApplicationContext();
        G_2.l(context);
        CodeStore store = new CodeStore(context, apiKey, sdkName, sdkVersion);
        DebugLog.info("IxmevexCodeStore", "Init");
        // Activation state is read before any migration. An already activated store loads its data
        // directly and skips the whole migration branch, including deleting the legacy database.
        boolean activated = store.isActivated();
        EncryptedPrefs prefs = store.getPrefs();
        if (activated) {
            store.loadStoredData();
        } else {
            // Moves the keys of an older installation from its database into the encrypted preferences
            DebugLog.verbose("IxmevexCodeStore", "checkAndDoMigration");
            // Resolved before the try block so that both the finally block and the check after it
            // can delete the file, whatever happens inside.
            File databasePath = context.getDatabasePath("bmf2.db");
            // With a wrong database version the cleanup below runs without guarding against failures
            boolean wrongDatabaseVersion = false;
            try {
                String deviceId = context.getSharedPreferences("no.ixmevex.mobile.BMF", 0)
                        .getString("no.ixmevex.mobile.DeviceInfo.DEVICE_ID_KEY", "");
                // getString can return null for a stored null value, so it is normalised to an
                // empty string before i_2.v1 sees it.
                if (deviceId == null) {
                    deviceId = "";
                }
                if (i_2.v1(deviceId)) {
                    DebugLog.debug("IxmevexCodeStore", "checkAndDoMigration: No saved DeviceId found. Aborting");
                } else {
                    // The hardware data is the SHA-1 digest (20 bytes) of the saved device id, a
                    // hyphen and Build.PRODUCT, encoded as UTF-8. It is committed on its own
                    // before the database is opened, so it is kept even if the database step fails
                    // or finds nothing.
                    byte[] deviceBytes = (deviceId + "-" + Build.PRODUCT).getBytes(StandardCharsets.UTF_8);
                    byte[] hardwareData = MessageDigest.getInstance("SHA-1").digest(deviceBytes);
                    PrefsEditor editor = prefs.edit();
                    editor.putBytes("HARDWARE_DATA_KEY", hardwareData);
                    editor.commit();
                    if (!databasePath.exists()) {
                        DebugLog.debug("IxmevexCodeStore", "checkAndDoMigration: No database found. Aborting");
                    } else {
                        boolean versionMatches = false;
                        try (SQLiteDatabase database =
                                     SQLiteDatabase.openDatabase(databasePath.getAbsolutePath(), null, 1)) {
                            versionMatches = database.getVersion() == 3;
                            if (!versionMatches) {
                                DebugLog.debug("IxmevexCodeStore",
                                        "checkAndDoMigration: Wrong database version: " + database.getVersion());
                            } else {
                                // Only the row for userId "0" is read. Columns are taken by
                                // position, so the SELECT order fixes the indexes used below:
                                // index 8 is customerid and 13 is requestcounter. Columns 5 to 7
                                // are selected but not copied.
                                try (Cursor cursor = database.rawQuery("SELECT serialnumber, keysetid, basiskey, challengebindingkey, challengerequestkey, npsaccountid, midexpirydate, commonname, customerid, phonenumber, activatedversion, smssessionid, smssessiondata, requestcounter, clientseqno FROM mid2keys WHERE userId=?",
                                        new String[]{"0"})) {
                                    // Both zero rows and several rows abort the copy without
                                    // writing any keys. The hardware data committed earlier stays,
                                    // and the legacy data is still deleted in the finally block.
                                    if (cursor.getCount() != 1) {
                                        DebugLog.warn("IxmevexCodeStore",
                                                "checkAndDoMigration: Migration failed, rows.count=" + cursor.getCount());
                                    } else {
                                        cursor.moveToFirst();
                                        PrefsEditor migrationEditor = prefs.edit();
                                        // clear() removes everything the preferences held,
                                        // including the hardware data just committed, so it is
                                        // written again in this edit. All migrated values then
                                        // become visible together in one commit.
                                        migrationEditor.clear();
                                        migrationEditor.putBytes("HARDWARE_DATA_KEY", hardwareData);
                                        migrationEditor.putBytes("MID_SERIAL_NUMBER_KEY", cursor.getBlob(0));
                                        migrationEditor.putBytes("MID_KEY_SET_ID_KEY", cursor.getBlob(1));
                                        migrationEditor.putBytes("MID_BASIS_KEY_KEY", cursor.getBlob(2));
                                        migrationEditor.putBytes("MID_CHALLENGE_BINDING_KEY_KEY", cursor.getBlob(3));
                                        migrationEditor.putBytes("MID_CHALLENGE_REQUEST_KEY_KEY", cursor.getBlob(4));
                                        String customerId = cursor.getString(8);
                                        // A null customer id is stored as an empty string. Phone
                                        // number and activated version are stored as read, even
                                        // when null.
                                        migrationEditor.putString("CUSTOMER_ID_KEY", customerId == null ? "" : customerId);
                                        migrationEditor.putString("PHONE_NUMBER_KEY", cursor.getString(9));
                                        migrationEditor.putString("ACTIVATED_VERSION_KEY", cursor.getString(10));
                                        migrationEditor.putBytes("SMS_SESSION_ID_KEY", cursor.getBlob(11));
                                        migrationEditor.putBytes("SMS_SESSION_DATA_KEY", cursor.getBlob(12));
                                        migrationEditor.putLong("MID_REQUEST_COUNTER_KEY", cursor.getLong(13));
                                        migrationEditor.putLong("MID_CLIENT_SEQ_NO_KEY", cursor.getLong(14));
                                        migrationEditor.commit();
                                        DebugLog.debug("IxmevexCodeStore", "checkAndDoMigration: Migration complete");
                                    }
                                }
                            }
                        }
                        // Only reached once the database has been closed without error
                        wrongDatabaseVersion = !versionMatches;
                    }
                }
            } catch (Throwable e) {
                // Any failure, including a corrupt database or a missing SHA-1 provider, is logged
                // and swallowed so the constructor carries on with whatever the preferences
                // already hold.
                DebugLog.error("IxmevexCodeStore", "checkAndDoMigration: Migration failed", e);
            } finally {
                // In every case except a wrong version, including an exception, a missing device
                // id or a missing file, the legacy file and preferences are deleted with each
                // failure ignored. Stored data is loaded if migration left the store activated.
                if (!wrongDatabaseVersion) {
                    try {
                        databasePath.delete();
                    } catch (Throwable ignored) {
                    }
                    try {
                        context.deleteSharedPreferences("no.ixmevex.mobile.BMF");
                    } catch (Throwable ignored) {
                    }
                    if (store.isActivated()) {
                        store.loadStoredData();
                    }
                }
            }
            // Reached only when the database opened without error and its version was not 3.
            // Failures of these deletes are not caught and would leave the constructor.
            if (wrongDatabaseVersion) {
                databasePath.delete();
                context.deleteSharedPreferences("no.ixmevex.mobile.BMF");
                if (store.isActivated()) {
                    store.loadStoredData();
                }
            }
        }
        // Read after migration because migration may have just written HARDWARE_DATA_KEY. Without
        // a stored value the store gets an empty array, which activate later rejects with -109.
        store.setHardwareData(prefs.getBytes("HARDWARE_DATA_KEY", new byte[0]));
        this.store = store;
        Object environmentCompanion = EnvironmentConfig.Companion;
        this.environmentConfig = new EnvironmentConfig(environment);
        this.biometryStore = new BiometryTokenStore(store);

        KeyMaterial session = new KeyMaterial(9);
        this.session = session;

        // clientState starts empty: no ciphers or keys, not initialised, block counter 0 and three
        // separate 8-byte zero buffers for IV, encryption chain and MAC chain.
        CipherEngine clientState = new CipherEngine();
        clientState.setEncryptCipher(null);
        clientState.setDecryptCipher(null);
        clientState.setInitialized(false);
        clientState.setEncryptionKey(null);
        clientState.setMacKey(null);
        clientState.setMacCipher(null);
        clientState.setIv(new byte[8]);
        clientState.setBlockCounter(0);
        clientState.setEncryptChain(new byte[8]);
        clientState.setMacChain(new byte[8]);
        this.clientState = clientState;

        // The signer shares the session, store and clientState instances above, so keys set later
        // by doEstablishSessionRequest are seen by it without rewiring.
        this.requestSigner = new RequestSigner(session, store, clientState);

        Object apiClientCompanion = ApiClient.Companion;
        // The first client targets the constructor's environment. setEnvironmentSync below
        // replaces it only if a different environment is chosen.
        this.apiClient = new ApiClient(session,
                new EnvironmentKey(environmentConfig.getHexCode(), environmentConfig.getPublicKey()),
                clientState,
                environmentConfig.getServiceUrl(),
                new TimeSource(),
                this.sdkVersion);

        DebugLog.info("IxmevexCode", "Init");

        if (applicationType <= 0) {
            throw new IllegalArgumentException("Application type not set".toString());
        }
        // languageId must lie in 0..2. For example, 3 or -1 throws IllegalArgumentException after
        // all the setup above has already run.
        if (languageId < 0 || languageId > 2) {
            throw new IllegalArgumentException("Language id not set".toString());
        }
        // An activated store whose user is marked as mock is switched to TEST4 whatever
        // environment was requested. Otherwise setEnvironmentSync finds the environment already
        // current and keeps the client built above.
        if (store.isActivated() && store.getUserIsMock()) {
            setEnvironmentSync(Environment.TEST4);
        } else {
            setEnvironmentSync(environment);
        }

        // Keep only pending auth requests that are not older than two days
        DebugLog.info("IxmevexCode", "cleanOldAuthRequests");
        if (store.isActivated()) {
            // The size is taken before filtering so that the log can report how many entries were
            // removed.
            int size = store.getAuthRequestList().size();
            ArrayList<AuthRequest> pendingRequests = new ArrayList<>();
            for (AuthRequest request : store.getAuthRequestList()) {
                // Only PENDING entries can survive. Entries with any other status are dropped here
                // regardless of age.
                if (G_2.b(request.getStatus(), "PENDING")) {
                    pendingRequests.add(request);
                }
            }
            ArrayList<AuthRequest> keptRequests = new ArrayList<>();
            for (AuthRequest request : pendingRequests) {
                // An entry is kept while createdAt plus two days is not before now. An entry
                // created 47 hours ago is kept; one created 49 hours ago ends one hour in the past
                // and is dropped. A createdAt that ZonedDateTime.parse cannot read throws out of
                // the constructor.
                if (!ZonedDateTime.parse(request.getCreatedAt()).plusDays(2L).isBefore(ZonedDateTime.now())) {
                    keptRequests.add(request);
                }
            }
            // The filtered list replaces the stored list as a whole.
            store.saveAuthRequestList(keptRequests);
            DebugLog.info("IxmevexCode", "cleanOldAuthRequests: Cleaned " + (size - keptRequests.size()) + " requests.");
        }
    }

    /**
     * Turns an unexpected reply into an ErrorMsg for the caller to throw. A server error record
     * keeps its code and its user-friendly message, with null becoming "". Any other type becomes
     * -103 naming the reply's class. A null reply raises NullPointerException, which the calling
     * operations wrap as -100.
     */
    public static ErrorMsg errorFromResponse(CryptoMessage response) {
        if (response instanceof ErrorRespMessage) {
            String message = ((ErrorRespMessage) response).getErrorMessageUserFriendly();
            return new ErrorMsg(
                ((ErrorRespMessage) response).getErrorCode(),
                    message == null ? "" : message, null, 4, null);
        } else {
            return new ErrorMsg(-103, "Unexpected response:" + response.getClass().getSimpleName(), null, 4, null);
        }
    }

    /**
     * Checks run in this order: activation (-110), unblock code (-135), then the PIN (-113), which
     * is checked only when one is given. The unblock code and optional PIN travel in the record
     * itself. The identification uses the PIN-less form, which in this class always pairs 0x33
     * with a null PIN and 28. A TextRecord reply is success and nothing is returned.
     */
    public final synchronized void unblock(UnblockCode unblockCode, PinCredential pinCredential) throws Exception, ErrorMsg {
        try {
            DebugLog.info("IxmevexCode", "unblock");
            if (!store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", null, 4, null);
            } else if (unblockCode.isInvalid()) {
                throw new ErrorMsg(-135, "Unblock code invalid", null, 4, null);
            } else if (pinCredential != null && pinCredential.isInvalid()) {
                throw new ErrorMsg(-113, "Invalid pin code", null, 4, null);
            } else {
                doEstablishSessionRequest();

                MediaRecord mr = new MediaRecord((byte) 0x65, (byte) 0x01);
                // Width and height are first set to -1 and then overwritten with applicationType
                // and languageId below; only the final values are sent.
                mr.setWidth(-1);
                mr.setHeight(-1);
                mr.setMime("10");
                mr.setName(unblockCode.getCode());
                mr.setLang(pinCredential != null ? pinCredential.getPin() : null);
                mr.setWidth(applicationType);
                mr.setHeight(languageId);
                mr.setData(MobileIdSigner.getIdentification(requestSigner, (byte) 0x33, "unblock", null, 28));

                CryptoMessage record = apiClient.execute(mr);
                if (!(record instanceof TextRecord)) {
                    throw errorFromResponse(record);
                } else {
                    G_2.l(((TextRecord) record).getText());
                }
            }
        } catch (Throwable e) {
            // This catch shape repeats in every operation. An ErrorMsg passes through unchanged,
            // and any other throwable, such as a network or crypto failure, becomes -100 with the
            // operation name prefixed and the cause kept.
            DebugLog.error("IxmevexCode", "unblock: " + e, e);
            if (e instanceof ErrorMsg) {
                throw e;
            } else {
                throw new ErrorMsg(-100, "unblock " + e.getMessage(), e);
            }
        }
    }

    /**
     * This is the second activation step. It needs an inactive store, stored hardware data, a
     * valid optional PIN, a six-digit code, and a pendingMobileNumber from requestActivationCode
     * that still matches MobileNumber.numberRegex. The code check comes first, so a bad code
     * reports 44 even when no number is pending.
     */
    public final synchronized void activate(
            PinCredential pinCredential,
            ActivationCode activationcode)
            throws Exception, ErrorMsg {
        // The activation code's string form appears in the log and in any wrapped -100 message.
        String stage = "activate: " + activationcode;
        try {
            DebugLog.info("IxmevexCode", stage);
            if (this.store.isActivated()) {
                throw new ErrorMsg(-111, "Already activated", (Throwable)null, 4, (Object)null);
            }
            if (this.store.getHardwareData().length == 0) {
                throw new ErrorMsg(-109, "Hardware data is not set.", (Throwable)null, 4, (Object)null);
            }
            if (pinCredential != null && pinCredential.isInvalid()) {
                throw new ErrorMsg(-113, "Invalid pin code", (Throwable)null, 4, (Object)null);
            }
            String code = activationcode.getCode();
            // The activation code has to be exactly six digits
            boolean validCode = code.length() == 6;
            // "123456" passes, "12345" fails on length, and "12a456" stops at index 2.
            // Character.isDigit also accepts non-ASCII Unicode digits.
            for (int i = 0; validCode && i < code.length(); i++) {
                if (!Character.isDigit(code.charAt(i))) {
                    validCode = false;
                }
            }
            if (!validCode) {
                // Unlike the other local checks, this error code is positive.
                throw new ErrorMsg(44, "Wrong activation code", (Throwable)null, 4, (Object)null);
            }
            MobileNumber mobNumber = this.pendingMobileNumber;
            if (mobNumber != null) {
                d_2 numberRegex = MobileNumber.numberRegex;
                if (numberRegex.w.matcher(mobNumber.getMobileNumberAsString()).matches()) {
                    MobileNumber lastNumber = this.lastMobileNumber;
                    // sameNumber is true only when lastMobileNumber is set and G_2.b holds for the
                    // two numbers. It is handed to saveActivationData.
                    boolean sameNumber = lastNumber != null ? G_2.b(mobNumber, lastNumber) : false;

                    SettingsRecord sr;
                    sr = new SettingsRecord((byte) 95, (byte) 1);
                    sr.setSuperscript(-1);
                    sr.setKilo(-1);
                    sr.setGranularity(-1);
                    sr.setSubject("");
                    sr.setTitle(pinCredential != null ? pinCredential.getPin() : null);
                    sr.setIcon(store.getHardwareData());
                    // The nonce kept by requestActivationCode is combined with the code through
                    // ActivationEncryptor.encrypt. The url field is the only place the code is
                    // sent.
                    byte[] ou = activationNonce;
                    G_2.l(ou);
                    sr.setUrl(
                            ActivationEncryptor.encrypt(code, ou));
                    sr.setEmail(mobNumber.getMobileNumberAsString());
                    sr.setPhone(ActivationEncryptor.INSTANCE.getAppIdentifier());
                    sr.setSuperscript(applicationType);
                    sr.setKilo(0);
                    sr.setGranularity(languageId);

                    CryptoMessage response = apiClient.execute(sr);
                    if (! (response instanceof BlobSetRecord)) {
                        throw errorFromResponse(response);
                    }
                    // Nonce and pending number are cleared only after a BlobSetRecord reply. A
                    // failed call keeps both, so activate can be called again with another code.
                    // saveActivationData then stores the reply as the activated identity.
                    this.activationNonce = null;
                    this.pendingMobileNumber = null;
                    this.store.saveActivationData(
                            (BlobSetRecord) response,
                            mobNumber.getMobileNumberAsString(),
                            this.sdkVersion,
                            sameNumber);
                    return;
                }
            }
            // Reached when no number is pending or the pending number fails the pattern.
            throw new ErrorMsg(-112, "Mobile number is not valid", (Throwable)null, 4, (Object)null);
        } catch (Throwable e) {
            DebugLog.error("IxmevexCode", stage + ": " + e, e);
            if (e instanceof ErrorMsg) {
                throw e;
            } else {
                throw new ErrorMsg(-100, stage + " " + e.getMessage(), e);
            }
        }
    }


    /**
     * The PIN is required here: a null pinCredential ends as -100 through the catch, unlike the
     * optional PIN in unblock and activate. The identification is built with the PIN in the
     * 0x32/24 form. The FlagBlobRecord's data is stored as the biometry token, and a false result
     * from storeBiometryToken reports -120.
     */
    public final synchronized void activateBiometry(PinCredential pinCredential) throws Exception, ErrorMsg {
        byte[] cmac;
        try {
            DebugLog.info("IxmevexCode", "activateBiometry");
            if (!this.store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
            } else if (pinCredential.isInvalid()) {
                throw new ErrorMsg(-113, "Invalid pin code", (Throwable)null, 4, (Object)null);
            } else {
                doEstablishSessionRequest();
                BlobRecord blobRecord = new BlobRecord(0);
                cmac = MobileIdSigner.getIdentification(requestSigner, (byte)0x32, "activatefingerprint", pinCredential.getPin(), 24);
                blobRecord.setPayload(cmac);
                CryptoMessage response = apiClient.execute(blobRecord);
                if (!(response instanceof FlagBlobRecord)) {
                    throw errorFromResponse(response);
                } else {
                    byte[] biometryToken = ((FlagBlobRecord)response).getData();
                    G_2.l(biometryToken);
                    if (!this.biometryStore.storeBiometryToken(biometryToken)) {
                        throw new ErrorMsg(-120, "Biometry operation failed", (Throwable)null, 4, (Object)null);
                    }
                }
            }
        } catch (Throwable e) {
            DebugLog.error("IxmevexCode", "activateBiometry: " + e, e);
            if (e instanceof ErrorMsg) {
                throw e;
            } else {
                throw new ErrorMsg(-100, "activateBiometry " + e.getMessage(), e);
            }
        }
    }

    /**
     * The stored biometry token is decrypted first; null reports -120. The request is then looked
     * up before doEstablishSessionRequest, so an unknown id fails with -131 without advancing the
     * request counter. The token replaces the PIN hash both in the signature over id and stored
     * challenge and in the identification.
     */
    public final synchronized void approveAuthenticationRequestWithBiometry(String requestId) throws Exception, ErrorMsg {
        String stage = "approveAuthenticationRequestWithBiometry: requestId=" + requestId;
        try {
            DebugLog.info("IxmevexCode", stage);
            if (!this.store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, null);
            } else {
                byte[] biometryToken = this.biometryStore.decryptBiometryToken();
                if (biometryToken == null) {
                    throw new ErrorMsg(-120, "Biometry operation failed", (Throwable)null, 4, null);
                } else {
                    AuthRequest storeEntry = this.findAuthRequest(requestId);
                    doEstablishSessionRequest();
                    TaggedRecord taggedRecord = new TaggedRecord();
                    taggedRecord.setText(requestId);
                    taggedRecord.setValue(requestSigner.sign(requestId, storeEntry.getChallenge(), biometryToken));
                    taggedRecord.setIndex(languageId);
                    taggedRecord.setKey(MobileIdSigner.getIdentificationWithBiometry(requestSigner,
                                    "approveauthenticationrequestwithfingerprint",
                                    biometryToken));

                    CryptoMessage response = apiClient.execute(taggedRecord);
                    if (!(response instanceof MarkerRecord)) {
                        throw errorFromResponse(response);
                    } else {
                        // The local status changes only after a MarkerRecord reply; any other
                        // reply leaves the entry PENDING and its notification shown.
                        this.updateRequestStatus(requestId, "APPROVED");
                        int pushCode = CodeBroadcastReceiver.defaultCode;
                        Context appContext = this.context;
                        G_2.n("<get-appContext>(...)", appContext);
                        PushNotificationHelper.dismissNotification(appContext, requestId, this.receiverClass);
                    }
                }
            }
        } catch (Throwable throwable) {
            DebugLog.error("IxmevexCode", stage + ": " + throwable, throwable);
            if (throwable instanceof ErrorMsg) {
                throw throwable;
            } else {
                throw new ErrorMsg(-100, stage + " " + throwable.getMessage(), throwable);
            }
        }
    }

    /**
     * Follows the same flow as the biometry approval, but the signing secret is the SHA-256 of the
     * PIN. A four-character PIN hashes 4 ISO-8859-1 bytes into 32. The identification separately
     * receives the plain PIN in the 0x32/24 form.
     */
    public final synchronized void approveAuthenticationRequestWithPin(
            String requestId,
            PinCredential pinCredential)
            throws Exception, ErrorMsg {
        String stage = "approveAuthenticationRequestWithPin: requestId=" + requestId;
        try {
            DebugLog.info("IxmevexCode", stage);
            if (!this.store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
            } else if (pinCredential.isInvalid()) {
                throw new ErrorMsg(-113, "Invalid pin code", (Throwable)null, 4, (Object)null);
            } else {
                AuthRequest request = this.findAuthRequest(requestId);
                doEstablishSessionRequest();
                TaggedRecord par;
                par = new TaggedRecord();
                par.setText(requestId);
                RequestSigner res;
                res = this.requestSigner;
                String challenge = request.getChallenge();
                String pin;
                pin = pinCredential.getPin();
                Charset cs;
                // ISO-8859-1 maps each character to one byte. String.getBytes replaces characters
                // outside Latin-1 with '?', so such PINs hash the same as their replaced form.
                cs = StandardCharsets.ISO_8859_1;
                G_2.n("ISO_8859_1", cs);
                byte[] pinBytes;
                pinBytes = pin.getBytes(cs);
                G_2.n("getBytes(...)", pinBytes);
                byte[] pinHash;
                pinHash = MessageDigest.getInstance("SHA-256").digest(pinBytes);
                G_2.n("digest(...)", pinHash);
                par.setValue(res.sign(requestId, challenge, pinHash));
                par.setKey(MobileIdSigner.getIdentification(this.requestSigner, (byte)0x32, "approveauthenticationrequestwithpin", pinCredential.getPin(), 24));

                CryptoMessage response = apiClient.execute(par);
                if (!(response instanceof MarkerRecord)) {
                    throw errorFromResponse(response);
                } else {
                    this.updateRequestStatus(requestId, "APPROVED");
                    int pushCode = CodeBroadcastReceiver.defaultCode;
                    Context appContext = this.context;
                    G_2.n("<get-appContext>(...)", appContext);
                    PushNotificationHelper.dismissNotification(appContext, requestId, this.receiverClass);
                }
            }
        } catch (Throwable throwable) {
            DebugLog.error("IxmevexCode", stage + ": " + throwable, throwable);
            if (throwable instanceof ErrorMsg) {
                throw throwable;
            } else {
                throw new ErrorMsg(-100, stage + " " + throwable.getMessage(), throwable);
            }
        }
    }



    /**
     * Old and new PIN are checked separately, and both report -113 with different messages. The
     * new PIN travels in the record's name field, while the old PIN only feeds the identification.
     * A ReservedRecord is success, returned as a PinResponse.
     */
    public final synchronized CallResult changePin(PinCredential oldPin, PinCredential newPin) throws Exception, ErrorMsg {
        try {
            DebugLog.info("IxmevexCode", "changePin");
            if (!this.store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
            } else if (oldPin.isInvalid()) {
                throw new ErrorMsg(-113, "Invalid old pin code", (Throwable)null, 4, (Object)null);
            } else if (newPin.isInvalid()) {
                throw new ErrorMsg(-113, "Invalid new pin code", (Throwable)null, 4, (Object)null);
            } else {
                doEstablishSessionRequest();
                BasicRecord basicRecord = new BasicRecord((byte)0x69, (byte)0x01);
                basicRecord.setDescription("10");
                basicRecord.setName(newPin.getPin());
                basicRecord.setType(applicationType);
                basicRecord.setWidth(languageId);
                basicRecord.setData(MobileIdSigner.getIdentification(requestSigner, (byte)0x32, "changepin", oldPin.getPin(), 24));
                CryptoMessage response = apiClient.execute(basicRecord);
                CallResult record;
                if (response instanceof ReservedRecord) {
                    record = new PinResponse();
                } else {
                    if (!(response instanceof ErrorRecord)) {
                        throw errorFromResponse(response);
                    }
                    // A server ErrorRecord is returned, not thrown: it is converted with flag 1
                    // into a CallResult, so callers must inspect the result type.
                    record = AppUtils.toStreamSettings(((ErrorRecord) response).getData(), (byte)0x01);
                }
                return record;
            }
        } catch (Throwable throwable) {
            DebugLog.error("IxmevexCode", "changePin: " + throwable, throwable);
            if (throwable instanceof ErrorMsg) {
                throw throwable;
            } else {
                throw new ErrorMsg(-100, "changePin " + throwable.getMessage(), throwable);
            }
        }
    }

    /**
     * A VeldeNorRequest is stored, replacing any entry with the same id, and a notification is
     * shown for it. Any other message only updates the status of a known request and dismisses its
     * notification. In both cases the stored request is returned as JSON.
     */
    public final synchronized AuthRequestResult decryptAndSavePushEvent(String pushEvent) {
        try {
            try {
                DebugLog.info("IxmevexCode", "decryptAndSavePushEvent");
                if (!this.store.isActivated()) {
                    throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
                }
                PushMessage pushMessage;
                try {
                    // Any parse failure becomes -130 with its cause kept, separate from the -100
                    // used for later failures.
                    pushMessage = PushNotificationHelper.parsePush(pushEvent, this.store.getPushEncryptionKey());
                } catch (Throwable parseError) {
                    throw new ErrorMsg(-130, "Error parsing push: " + parseError.getMessage(), parseError);
                }
                if (pushMessage instanceof VeldeNorRequest) {
                    VeldeNorRequest pushRequest = (VeldeNorRequest) pushMessage;
                    AuthRequest request = new AuthRequest(pushRequest.getRequestId(),
                            pushRequest.getChallenge(),
                            pushRequest.getOrigin(),
                            pushRequest.getClientInfo(),
                            pushRequest.getCreatedAt(),
                            pushRequest.getStatus(),
                            pushRequest.getDeviceName(),
                            pushRequest.getExtra());

                    //Store AuthRequest provided by push for later use
                    this.store.addOrReplaceAuthRequest(request);
                    int pushCode = CodeBroadcastReceiver.defaultCode;
                    Context appContext = this.context;
                    G_2.n("<get-appContext>(...)", appContext);
                    PushNotificationHelper.showNotification(appContext, request.getRequestId(), request.getCreatedAt(), this.receiverClass);
                } else {
                    // For an unknown id updateRequestStatus changes nothing and the notification
                    // is still dismissed, but findAuthRequest below then throws -131, so the
                    // caller gets an error.
                    this.updateRequestStatus(pushMessage.getRequestId(), pushMessage.getStatus());
                    int pushCode = CodeBroadcastReceiver.defaultCode;
                    Context appContext = this.context;
                    G_2.n("<get-appContext>(...)", appContext);
                    PushNotificationHelper.dismissNotification(appContext, pushMessage.getRequestId(), this.receiverClass);
                }
                return new AuthRequestResult(this.findAuthRequest(pushMessage.getRequestId()).toJson());
            } catch (Throwable e) {
                DebugLog.error("IxmevexCode", "decryptAndSavePushEvent: " + e, e);
                if (e instanceof ErrorMsg) {
                    throw e;
                } else {
                    throw new ErrorMsg(-100, "decryptAndSavePushEvent " + e.getMessage(), e);
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow lets the ErrorMsg leave unchanged although this method's signature
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Needs no PIN or biometry and uses the PIN-less identification. Unlike the approve methods,
     * it does not look the request up first. An unknown id is still sent, and after a ShortRecord
     * reply updateRequestStatus ignores it locally.
     */
    public final synchronized void denyAuthenticationRequest(String requestId) throws Exception, ErrorMsg {
        String stage = "denyAuthenticationRequest: requestId=" + requestId;


        try {
            DebugLog.info("IxmevexCode", stage);
            if (!this.store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
            } else {
                doEstablishSessionRequest();
                KeyedRecord keyedRecord = new KeyedRecord((byte)0xAC, (byte)0x01);
                keyedRecord.setTag(requestId);
                keyedRecord.setSize(languageId);
                keyedRecord.setContent(MobileIdSigner.getIdentification(requestSigner, (byte)0x33, "denyauthenticationrequest", null, 28));

                CryptoMessage response = apiClient.execute(keyedRecord);
                if (!(response instanceof ShortRecord)) {
                    throw errorFromResponse(response);
                } else {
                    this.updateRequestStatus(requestId, "DENIED");
                    int pushCode = CodeBroadcastReceiver.defaultCode;
                    Context appContext = this.context;
                    G_2.n("<get-appContext>(...)", appContext);
                    PushNotificationHelper.dismissNotification(appContext, requestId, this.receiverClass);
                }
            }
        } catch (Throwable throwable) {
            DebugLog.error("IxmevexCode", stage + ": " + throwable, throwable);
            if (throwable instanceof ErrorMsg) {
                throw throwable;
            } else {
                throw new ErrorMsg(-100, stage + " " + throwable.getMessage(), throwable);
            }
        }
    }


    /**
     * A LongRecord reply is success, and the push key is replaced with an empty array.
     * isPushEncryptionKeyPresent then reports false, and push events are parsed with that empty
     * key.
     */
    public final synchronized void disablePushAuthentication() throws Exception, ErrorMsg {
        try {
            DebugLog.info("IxmevexCode", "disablePushAuthentication");
            if (!store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
            } else {
                doEstablishSessionRequest();
                BlobRecord br = new BlobRecord(2);
                br.setOffset(languageId);
                br.setPayload(
                        MobileIdSigner.getIdentification(requestSigner, (byte)0x33, "disablepushauthentication", null, 28));
                CryptoMessage response = apiClient.execute(br);
                if (!(response instanceof LongRecord)) {
                    throw errorFromResponse(response);
                } else {
                    store.savePushEncryptionKey(new byte[0]);
                }
            }
        } catch (Throwable e) {
            DebugLog.error("IxmevexCode", "disablePushAuthentication: " + e, e);
            if (e instanceof ErrorMsg) {
                throw e;
            } else {
                throw new ErrorMsg(-100, "disablePushAuthentication " + e.getMessage(), e);
            }
        }
    }

    /**
     * This method is not synchronized, but every caller in this class is. It sends the serial
     * number, a SHA-1 salt, the SMS session id, and the counter and sequence number. A
     * FlaggedRecord reply's left and right arrays become the session encryption and MAC keys used
     * by the request that follows. It does not log; callers log the rethrown error.
     */
    public final void doEstablishSessionRequest() {
        try {
            MobileIdStore midStore = this.store;
            try {
                DebugLog.verbose("IxmevexCode", "doEstablishSessionRequest");
                // The counter and sequence number advance before anything is sent, so a failed
                // attempt still uses up its values and the next call sends new ones.
                midStore.incrementMidRequestCounterAndMidClientSeqNo();

                HostRecord hr = new HostRecord((byte)0x61,(byte)  0x01);
                hr.setMinor(-1);
                hr.setPatch(-1);
                hr.setKeyBytes(midStore.getMidSerialNumber());

                // The salt input is built with e_2.Y0 and e_2.Z0 in a fixed order: hardware data,
                // challenge request key, sequence number, request counter. Changing the order or
                // the encoding changes the salt.
                byte[] toHash = e_2.Y0(midStore.getHardwareData());

                toHash = e_2.Y0(e_2.Z0(
                        toHash,
                        midStore.getMidChallengeRequestKey()));

                toHash = e_2.Y0(e_2.Z0(
                        toHash,
                        ByteBuffer.allocate(8).putLong(midStore.clientSeqNo).array()));

                toHash = e_2.Z0(
                        toHash,
                        ByteBuffer.allocate(8).putLong(midStore.requestCounter).array());

                // SHA-1 always yields 20 bytes, whatever the input length.
                byte[] saltBytes = MessageDigest.getInstance("SHA-1").digest(toHash);
                G_2.n("digest(...)", saltBytes);
                hr.setSaltBytes(saltBytes);

                hr.setHashBytes(midStore.getSmsSessionId());
                hr.setUsername("10");
                // Despite the setter names, these fields carry the plain 8-byte request counter
                // and sequence number, the same values that went into the salt.
                hr.setCipherBytes(ByteBuffer.allocate(8).putLong(midStore.requestCounter).array());
                hr.setIvBytes(ByteBuffer.allocate(8).putLong(midStore.clientSeqNo).array());

                // Patch and minor were set to -1 above and are overwritten here with languageId
                // and applicationType.
                hr.setPatch(languageId);
                hr.setMinor(applicationType);
                hr.setHost(sdkVersion);

                CryptoMessage response = apiClient.execute(hr);
                if (!(response instanceof FlaggedRecord)) {
                    throw errorFromResponse(response);
                } else {
                    byte[] left = ((FlaggedRecord)response).getLeft();
                    G_2.l(left);
                    session.setEncryptionKey(left);
                    left = ((FlaggedRecord)response).getRight();
                    G_2.l(left);
                    session.setMacKey(left);
                }
            } catch (Throwable e) {
                if (e instanceof ErrorMsg) {
                    throw e;
                } else {
                    throw new ErrorMsg(-100, h1_2.k("doEstablishSessionRequest ", e.getMessage()), e);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * A token for which i_2.v1 holds is rejected with -114 before any network call. A
     * SingleBlobRecord reply's bytes become the push encryption key. decryptAndSavePushEvent later
     * parses pushes with it, and isPushEncryptionKeyPresent reports whether it is present.
     */
    public final synchronized void enablePushAuthentication(String firebaseToken) throws Exception, ErrorMsg {
        G_2.o("firebaseToken", firebaseToken);
        try {
            DebugLog.info("IxmevexCode", "enablePushAuthentication");
            if (!store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
            } else {
                if (i_2.v1(firebaseToken)) {
                    throw new ErrorMsg(-114, "Firebase token invalid", (Throwable)null, 4, (Object)null);
                } else {
                    doEstablishSessionRequest();
                    NamedRecord namedRecord = new NamedRecord(0);
                    namedRecord.setNameValue(firebaseToken);
                    namedRecord.setLevel(languageId);
                    namedRecord.setRaw(
                            MobileIdSigner.getIdentification(requestSigner, (byte)0x33, "enablepushauthentication", null, 28));

                    CryptoMessage response = apiClient.execute(namedRecord);
                    if (!(response instanceof SingleBlobRecord)) {
                        throw errorFromResponse(response);
                    } else {
                        byte[] pushKey = ((SingleBlobRecord)response).getBytes();
                        G_2.l(pushKey);
                        this.store.savePushEncryptionKey(pushKey);
                    }
                }
            }
        } catch (Throwable e) {
            DebugLog.error("IxmevexCode", "enablePushAuthentication: " + e, e);
            if (e instanceof ErrorMsg) {
                throw e;
            } else {
                throw new ErrorMsg(-100, "enablePushAuthentication " + e.getMessage(), e);
            }
        }
    }

    /**
     * Computes an OTP with no network call and no session request. The input is a SHA-256 seed
     * over the basis key, SMS session data, hardware data, eight zero bytes and the decrypted
     * biometry token, combined in that order with e_2.Z0. The seed is passed to b_2.F with 7 and
     * epochSeconds. A missing token reports -120.
     */
    public final synchronized String generateOfflineOtpWithBiometry(long epochSeconds) {
        byte[] otpSeed;

        try {
            String stage =
                    "generateOfflineOtpWithBiometry: epochSeconds=" + epochSeconds;
            try {
                DebugLog.info("IxmevexCode", stage);
                if (!this.store.isActivated()) {
                    throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
                }

                byte[] biometricData = this.biometryStore.decryptBiometryToken();
                if (biometricData == null) {
                    throw new ErrorMsg(-120, "Biometry operation failed", (Throwable)null, 4, (Object)null);
                }

                MessageDigest sha = MessageDigest.getInstance("SHA-256");

                byte[] secretBytes = this.store.getMidBasisKey();
                byte[] smsSessionData = this.store.getSmsSessionData();
                secretBytes = e_2.Z0(secretBytes,smsSessionData);
                secretBytes = e_2.Z0(secretBytes,this.store.getHardwareData());
                secretBytes = e_2.Z0(secretBytes,new byte[8]);
                secretBytes = e_2.Z0(secretBytes,biometricData);


                otpSeed = sha.digest(secretBytes);
                G_2.n("digest(...)", otpSeed);
                return b_2.F(7, epochSeconds, otpSeed);

            } catch (Throwable e) {
                DebugLog.error("IxmevexCode", stage + ": " + e, e);
                if (e instanceof ErrorMsg) {
                    throw e;
                } else {
                    throw new ErrorMsg(-100, stage + " " + e.getMessage(), e);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }



    /**
     * Builds the seed the same way as the biometry form, except the fourth part is four zero bytes
     * and the last part is the PIN's ISO-8859-1 bytes. The two seeds therefore differ even for
     * identical stored keys. The PIN is not checked against the server, so any PIN that passes
     * isInvalid yields a value.
     */
    public final synchronized String generateOfflineOtpWithPin(
            PinCredential pinCredential,
            long epochSeconds) {
                try {
                    String stage = "generateOfflineOtpWithPin: epochSeconds=" + epochSeconds;
                    try {
                        DebugLog.info("IxmevexCode", stage);
                        byte[] pinSHA256Hash;
                        if (!this.store.isActivated()) {
                            throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
                        } else if (pinCredential.isInvalid()) {
                            throw new ErrorMsg(-113, "Invalid pin code", (Throwable)null, 4, (Object)null);
                        } else {
                            byte[] basisKey = this.store.getMidBasisKey();
                            byte[] smsSessionData = this.store.getSmsSessionData();
                            byte[] secretBytes = e_2.Z0(basisKey,smsSessionData);
                            secretBytes =  e_2.Z0(secretBytes,this.store.getHardwareData());
                            secretBytes =  e_2.Z0(secretBytes,new byte[4]);
                            secretBytes =  e_2.Z0(secretBytes,pinCredential.getPin().getBytes(StandardCharsets.ISO_8859_1));

                            byte[] data = secretBytes;
                            MessageDigest sha = MessageDigest.getInstance("SHA-256");
                            pinSHA256Hash = sha.digest(data);
                            G_2.n("digest(...)", pinSHA256Hash);
                            return b_2.F(7, epochSeconds, pinSHA256Hash);
                        }
                    } catch (Throwable e) {
                        DebugLog.error("IxmevexCode", stage + ": " + e, e);
                        if (e instanceof ErrorMsg) {
                            throw e;
                        } else {
                            throw new ErrorMsg(-100, stage + " " + e.getMessage(), e);
                        }
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }

        }

        /**
         * Extends the PIN seed with the unblock code's ISO-8859-1 bytes and passes 8 instead of 7
         * to b_2.F. The PIN is checked before the unblock code, so when both are invalid the error
         * is -113.
         */
        public final synchronized String generateOfflineUnblockOtp(
                PinCredential pinCredential,
                UnblockCode unblockCode,
                long epochSeconds) {
            try {
                String stage = "generateOfflineUnblockOtp: epochSeconds=" + epochSeconds;
                try {
                    DebugLog.info("IxmevexCode", stage);
                    byte[] unblockCodeSHA256Hash;
                    if (!this.store.isActivated()) {
                        throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
                    } else if (pinCredential.isInvalid()) {
                        throw new ErrorMsg(-113, "Invalid pin code", (Throwable)null, 4, (Object)null);
                    } else if (unblockCode.isInvalid()) {
                        throw new ErrorMsg(-135, "Unblock code invalid", (Throwable)null, 4, (Object)null);
                    } else {
                        byte[] basisKey = this.store.getMidBasisKey();
                        byte[] smsSessionData = this.store.getSmsSessionData();
                        byte[] secretBytes = e_2.Z0(basisKey,smsSessionData);
                        secretBytes =  e_2.Z0(secretBytes,this.store.getHardwareData());
                        secretBytes =  e_2.Z0(secretBytes,new byte[4]);
                        secretBytes =  e_2.Z0(secretBytes,pinCredential.getPin().getBytes(StandardCharsets.ISO_8859_1));
                        byte[] withUnblockCode = e_2.Z0(secretBytes, unblockCode.getCode().getBytes(StandardCharsets.ISO_8859_1));
                        byte[] data = withUnblockCode;

                        // Compute the SHA-256 hash
                        MessageDigest sha = MessageDigest.getInstance("SHA-256");
                        unblockCodeSHA256Hash = sha.digest(data);
                        G_2.n("digest(...)", unblockCodeSHA256Hash);
                        return b_2.F(8, epochSeconds, unblockCodeSHA256Hash);
                    }
                } catch (Throwable e) {
                    DebugLog.error("IxmevexCode", stage + ": " + e, e);
                    if (e instanceof ErrorMsg) {
                        throw e;
                    } else {
                        throw new ErrorMsg(-100, stage + " " + e.getMessage(), e);
                    }
                }
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }

        }


    /**
     * createdAt is taken before doEstablishSessionRequest and updatedAt after it, so the pair
     * spans the session round trip. Both go into the record and into the signed identification
     * text. For example, 1000 and 1250 give "timing=1000,1250".
     */
    public final synchronized CallResult generateOtp(PinCredential pinCredential, boolean offsetSyncOnly)
            throws Exception, ErrorMsg {
        String stage = "generateOtp: offsetSyncOnly=" + offsetSyncOnly;
        try {
            DebugLog.info("IxmevexCode", stage);
            if (!this.store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
            } else if (pinCredential.isInvalid()) {
                throw new ErrorMsg(-113, "Invalid pin code", (Throwable)null, 4, (Object)null);
            } else {
                long createdAt = System.currentTimeMillis();
                doEstablishSessionRequest();
                TimedRecord par = new TimedRecord();
                par.setTitle("10");
                par.setStatus(applicationType);
                par.setPriority(languageId);
                par.setActive(offsetSyncOnly);
                par.setCreatedAt(createdAt);
                long updatedAt = System.currentTimeMillis();
                par.setUpdatedAt(updatedAt);
                par.setId(MobileIdSigner.getIdentification(
                        this.requestSigner, (byte)0x32, "timing=" + createdAt + "," + updatedAt, pinCredential.getPin(), 24));

                CryptoMessage response = apiClient.execute(par);
                CallResult res;
                // A NestedRecord gives a SuccessResponse with its key name and its child converted
                // with flag 0. An ErrorRecord is converted with flag 1 and returned, not thrown.
                if (response instanceof NestedRecord) {
                    String keyName = ((NestedRecord)response).getKeyName();
                    G_2.l(keyName);
                    BlockedResponse child = AppUtils.toStreamSettings( ((NestedRecord)response).getChild(), (byte)0x00);
                    res = new SuccessResponse(keyName, child);
                } else {
                    if (!(response instanceof ErrorRecord)) {
                        throw errorFromResponse(response);
                    }

                    res =  AppUtils.toStreamSettings(((ErrorRecord)response ).getData(), (byte)0x01) ;
                }

                return res;
            }
        } catch (Throwable throwable) {
            DebugLog.error("IxmevexCode", stage + ": " + throwable, throwable);
            if (throwable instanceof ErrorMsg) {
                throw throwable;
            } else {
                String message = stage + " " + throwable.getMessage();
                throw new ErrorMsg(-100, message, throwable);
            }
        }
    }

    /**
     * Same request as generateOtp with offsetSyncOnly fixed to false. The decrypted biometry token
     * replaces the PIN in the timing identification, and a missing token reports -120 before any
     * session request.
     */
    public final synchronized CallResult generateOtpWithBiometry() throws Exception, ErrorMsg {
        try {
            DebugLog.info("IxmevexCode", "generateOtpWithBiometry");
            if (!this.store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
            } else {
                byte[] biometryToken = this.biometryStore.decryptBiometryToken();
                if (biometryToken == null) {
                    throw new ErrorMsg(-120, "Biometry operation failed", (Throwable)null, 4, (Object)null);
                } else {
                    long createdAt = System.currentTimeMillis();
                    doEstablishSessionRequest();
                    TimedRecord otpGeneration = new TimedRecord();
                    otpGeneration.setTitle("10");
                    otpGeneration.setStatus(applicationType);
                    otpGeneration.setPriority(languageId);
                    otpGeneration.setActive(false);
                    otpGeneration.setCreatedAt(createdAt);
                    long update = System.currentTimeMillis();
                    otpGeneration.setUpdatedAt(update);
                    otpGeneration.setId(
                          MobileIdSigner.getIdentificationWithBiometry(
                            this.requestSigner,
                            "timing=" + createdAt + "," + update, biometryToken)
                    );

                    CallResult result;
                    CryptoMessage response = apiClient.execute(otpGeneration);
                    if (response instanceof NestedRecord) {
                        String keyNum = ((NestedRecord)response).getKeyName();
                        G_2.l(keyNum);
                        BlockedResponse child = AppUtils.toStreamSettings(((NestedRecord)response).getChild(), (byte)0x00);
                        result = new SuccessResponse(keyNum, child);
                    } else {
                        if (!(response instanceof ErrorRecord)) {
                            throw errorFromResponse(response);
                        }
                        result =        AppUtils.toStreamSettings(((ErrorRecord)response).getData(), (byte)0x01);
                    }

                    return result;
                }
            }
        } catch (Throwable throwable) {
            DebugLog.error("IxmevexCode", "generateOtpWithBiometry: " + throwable, throwable);
            if (throwable instanceof ErrorMsg) {
                throw throwable;
            } else {
                String message = "generateOtpWithBiometry " + throwable.getMessage();
                throw new ErrorMsg(-100, message, throwable);
            }
        }
    }

    /**
     * Scans the stored list in order and returns the first entry for which G_2.b holds for its id
     * and requestId. With no such entry it throws -131. It is not synchronized and does not check
     * activation.
     */
    public final AuthRequest findAuthRequest(String requestId) throws ErrorMsg {
        G_2.o("requestId", requestId);

        Iterator iterator = this.store.getAuthRequestList().iterator();
        Object element;
        do {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }
            element = iterator.next();
        } while (!G_2.b(((AuthRequest) element).getRequestId(), requestId));

        AuthRequest requestFound = (AuthRequest) element;
        if (requestFound == null) {
            throw new ErrorMsg(-131, "Request not found: " + requestId, (Throwable)null, 4, (Object)null);
        }

        return requestFound;
    }


    /**
     * Reports whether a biometry token is stored and, only if so, includes a decrypt Cipher
     * created by biometryStore. With no token the cipher is null.
     */
    public final synchronized BiometryTokenResponse getBiometryTokenStatus() throws IOException,
            InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableKeyException, CertificateException, NoSuchPaddingException,
            ErrorMsg {
        try {
            DebugLog.info("IxmevexCode", "getBiometryTokenStatus");
            try {
                if (!this.store.isActivated()) {
                    throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
                } else {
                    boolean isSet = this.biometryStore.isBiometryTokenSet();
                    Cipher cipher;
                    BiometryTokenResponse tokenResponse;
                        if (isSet) {
                            cipher = this.biometryStore.createDecryptCipher();
                            tokenResponse = new BiometryTokenResponse(isSet, cipher);
                        } else {
                            tokenResponse = new BiometryTokenResponse(isSet, null);
                        }

                    return    tokenResponse;
                }
            } catch (KeyPermanentlyInvalidatedException invalidated) {
                DebugLog.warn("IxmevexCode", "getBiometryTokenStatus: KeyPermanentlyInvalid");
                throw new ErrorMsg(-120, "Biometry key invalidated", (Throwable)null, 4, (Object)null);
            }
        } catch (Throwable throwable) {
            DebugLog.error("IxmevexCode", "getBiometryTokenStatus: " + throwable, throwable);
            if (throwable instanceof ErrorMsg) {
                throw throwable;
            } else {
                String message = "getBiometryTokenStatus " + throwable.getMessage();
                throw new ErrorMsg(-100, message, throwable);
            }
        }
    }

    /**
     * Replaces the first matching entry with a copy carrying the new status. An unknown id is
     * ignored without error. No status transition rules are enforced, so an EXPIRED entry can
     * become APPROVED here, unlike setAuthRequestExpired, which touches only PENDING entries.
     */
    public final void updateRequestStatus(String requestId, String requestStatus)  {
        G_2.o("requestId", requestId);
        G_2.o("requestStatus", requestStatus);
        CodeStore store = this.store;
        Iterator iterator = store.getAuthRequestList().iterator();

        Object element;
        AuthRequest request;
        while(true) {
            if (!iterator.hasNext()) {
                element = null;
                break;
            }

            element = iterator.next();
            request = (AuthRequest)element;
            if (G_2.b(request.getRequestId(), requestId)) {
                break;
            }
        }

        request = (AuthRequest)element;
        if (request != null) {
            store.addOrReplaceAuthRequest(AuthRequest.withStatus(request, requestStatus));
        }
    }

    /**
     * Uses the PIN-less identification. A ChildRecord reply is converted with flag 1 and returned;
     * any other reply is thrown as an ErrorMsg.
     */
    public final  synchronized BlockedResponse getPinStatus()
            throws Exception, ErrorMsg {
        try {
            DebugLog.info("IxmevexCode", "getPinStatus");
            if (!this.store.isActivated()) {
                throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
            } else {
                doEstablishSessionRequest();
                NamedRecord namedRecord = new NamedRecord(1);
                namedRecord.setNameValue("10");
                namedRecord.setRank(applicationType);
                namedRecord.setLevel(languageId);

                namedRecord.setRaw( MobileIdSigner.getIdentification(requestSigner, (byte)0x33, "getpinstatus", null, 28));

                CryptoMessage response = apiClient.execute(namedRecord);
                if (!(response instanceof ChildRecord)) {
                    throw errorFromResponse(response);
                } else {
                    return AppUtils.toStreamSettings( (BaseRecord) response,(byte)1);

                }
            }
        } catch (Throwable throwable) {
            DebugLog.error("IxmevexCode", "getPinStatus: " + throwable, throwable);
            if (throwable instanceof ErrorMsg) {
                throw throwable;
            } else {
                throw new ErrorMsg(-100, "getPinStatus " + throwable.getMessage(), throwable);
            }
        }
    }



    public final synchronized boolean isActivated() {
        boolean isActivated = this.store.isActivated();
        DebugLog.info("IxmevexCode", "isActivated: " + isActivated);
        return isActivated;
    }

    /**
     * An inactive store throws -110 instead of returning false. An empty stored key, as written by
     * disablePushAuthentication, returns false.
     */
    public final synchronized boolean isPushEncryptionKeyPresent() {
        try {
            try {
                DebugLog.info("IxmevexCode", "isPushEncryptionKeyPresent");
                if (!this.store.isActivated()) {
                    throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
                } else {
                    byte[] pushEncryptionKey = store.getPushEncryptionKey();
                    boolean  boo =  pushEncryptionKey.length != 0;
                    DebugLog.info("IxmevexCode", "isPushEncryptionKeyPresent: " + boo);
                    return boo;
                }
            } catch (Throwable e) {
                DebugLog.error("IxmevexCode", "isPushEncryptionKeyPresent: " + e, e);
                if (e instanceof ErrorMsg) {
                    throw e;
                } else {
                    throw new ErrorMsg(-100, "isPushEncryptionKeyPresent " + e.getMessage(), e);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * This is the first activation step. It clears any earlier nonce and pending number before
     * sending, so a failed call leaves activate unable to proceed until a later call succeeds.
     * With lastMobileNumber set, a number matching it switches to TEST4 and any other returns to
     * the constructor's environment; when it is null the environment is unchanged.
     */
    public final synchronized ActivationResponse requestActivationCode(
            MobileNumber mobileNumber,
            PinCredential pinCredential)
            throws Exception, ErrorMsg {
        try {
            DebugLog.info("IxmevexCode", "requestActivationCode");
            if (store.isActivated()) {
                throw new ErrorMsg(-111, "Already activated", (Throwable)null, 4, (Object)null);
            } else {
                d_2 numberRegex = MobileNumber.numberRegex;
                if (!numberRegex.w.matcher(mobileNumber.getMobileNumberAsString()).matches()) {
                    throw new ErrorMsg(-112, "Mobile number is not valid", (Throwable)null, 4, (Object)null);
                } else {
                    activationNonce = null;
                    pendingMobileNumber = null;
                    MobileNumber lastMobileNumber = this.lastMobileNumber;
                    if (lastMobileNumber != null) {
                        if (G_2.b(mobileNumber, lastMobileNumber)) {
                            setEnvironmentSync(Environment.TEST4);
                        } else {
                            setEnvironmentSync(environment);
                        }
                    }

                    RangeRecord rr = new RangeRecord((byte)0x5D, (byte)0x01);
                    rr.setHeight(-1);
                    rr.setDepth(-1);
                    rr.setPos(2);
                    rr.setName(mobileNumber.getMobileNumberAsString());
                    rr.setTitle(ActivationEncryptor.INSTANCE.getAppIdentifier());
                    rr.setWidth(0);
                    rr.setHeight(applicationType);
                    rr.setDepth(languageId);
                    rr.setAmount(2);
                    rr.setTail(sdkVersion);
                    // The PIN is required here; a null pinCredential ends as -100 through the
                    // catch, unlike the optional PIN in activate.
                    rr.setSpan(pinCredential.getPin());

                    CryptoMessage response = apiClient.execute(rr);
                    if (response instanceof FlaggedTitleRecord) {
                        // The nonce is read from the session as it stands after this reply and is
                        // kept for activate and requestActivationCodeCall.
                        this.activationNonce = (byte[]) session.getNonce();
                        this.pendingMobileNumber = mobileNumber;
                        return new ActivationResponse(((FlaggedTitleRecord)response).getEnabled(), ((FlaggedTitleRecord)response).getFlag());

                    } else {
                        throw errorFromResponse(response);
                    }
                }
            }
        } catch (Throwable throwable) {
            DebugLog.error("IxmevexCode", "requestActivationCode: " + throwable, throwable);
            if (throwable instanceof ErrorMsg) {
                throw throwable;
            } else {
                throw new ErrorMsg(-100, "requestActivationCode " + throwable.getMessage(), throwable);
            }
        }
    }

    /**
     * Sends the nonce kept by requestActivationCode without running a session request. It does not
     * check that the nonce is set, so before a successful requestActivationCode the payload is
     * null. An EmptyRecord reply is success.
     */
    public final synchronized void requestActivationCodeCall() throws Exception, ErrorMsg {
        try {
            DebugLog.info("IxmevexCode", "requestActivationCodeCall");
            if (store.isActivated()) {
                throw new ErrorMsg(-111, "Already activated", (Throwable)null, 4, (Object)null);
            } else {
                BlobRecord blobRecord = new BlobRecord(1);
                blobRecord.setPayload(this.activationNonce);
                blobRecord.setOffset(languageId);
                CryptoMessage response = apiClient.execute(blobRecord);
                if (!(response instanceof EmptyRecord)) {
                    throw errorFromResponse(response);
                }
            }
        } catch (Throwable e) {
            DebugLog.error("IxmevexCode", "requestActivationCodeCall: " + e, e);
            if (e instanceof ErrorMsg) {
                throw e;
            } else {
                throw new ErrorMsg(-100, "requestActivationCodeCall " + e.getMessage(), e);
            }
        }
    }


    /**
     * Moves a PENDING entry to EXPIRED with no server call. Unknown ids and entries in any other
     * state are left unchanged without error.
     */
    public final synchronized void setAuthRequestExpired(String requestId)  {
        try {
            G_2.o("requestId", requestId);
            String stage = "setAuthRequestExpired: requestId=" + requestId;

            try {
                DebugLog.info("IxmevexCode", stage);
                if (!this.store.isActivated()) {
                    throw new ErrorMsg(-110, "Not activated", (Throwable)null, 4, (Object)null);
                } else {

                        Iterator iterator = store.getAuthRequestList().iterator();

                        Object element;
                        AuthRequest request;
                        while(true) {
                            if (!iterator.hasNext()) {
                                element = null;
                                break;
                            }

                            element = iterator.next();
                            request = (AuthRequest)element;
                            if (G_2.b(request.getRequestId(), requestId)) {
                                break;
                            }
                        }

                        request = (AuthRequest)element;
                        if (request != null && G_2.b(request.getStatus(), "PENDING")) {
                            this.store.addOrReplaceAuthRequest(AuthRequest.withStatus(request, "EXPIRED"));
                        }
                    }

            } catch (Throwable e) {
                DebugLog.error("IxmevexCode", stage + ": " + e, e);
                if (e instanceof ErrorMsg) {
                    throw e;
                } else {
                    String message = stage + " " + e.getMessage();
                    throw new ErrorMsg(-100, message, e);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Used by the constructor for mock users and by requestActivationCode. Because the new client
     * keeps the same session and clientState, the session keys set earlier stay in place across a
     * switch.
     */
    public final synchronized void setEnvironmentSync(Environment newEnvironment) {
        try {
            G_2.o("newEnvironment", newEnvironment);

            try {
                DebugLog.info("IxmevexCode", "setEnvironment");
                // The comparison is against the environment currently in use. Passing that
                // environment leaves the current ApiClient in place. Any other value builds a new
                // client that shares the existing session and clientState.
                if (this.currentEnvironment != newEnvironment) {
                    this.currentEnvironment = newEnvironment;
                    this.environmentConfig = new EnvironmentConfig(newEnvironment);
                    this.apiClient = new ApiClient(
                            session,
                            new EnvironmentKey(environmentConfig.getHexCode(), this.environmentConfig.getPublicKey()),
                            this.clientState,
                            this.environmentConfig.getServiceUrl(),
                            new TimeSource(),
                            sdkVersion
                    );
                }
            } catch (Throwable e) {
                DebugLog.error("IxmevexCode", "setEnvironment: " + e, e);
                if (e instanceof ErrorMsg) {
                    throw e;
                } else {
                    throw new ErrorMsg(-100, "setEnvironment " + e.getMessage(), e);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // checked or not. The RuntimeException return type lets callers write throw
        // sneakyThrow(t), which visibly ends their method there.
        throw (T) thrown;
    }

}
