/*
 * Persists activated mobile-ID data, the customer id, the push encryption key, a mock-user flag
 * and a list of authentication requests in encrypted preferences, and mirrors them in fields.
 * loadMobileId must run before getAuthRequestList or addOrReplaceAuthRequest, because the request
 * list stays null until a load or a save fills it. Each write goes through a PrefsEditor and is
 * followed by a read-back, so the fields hold what storage returns rather than what was passed in.
 * Whenever the request list is reloaded, a registered listener gets the requests converted with
 * toPublicRequest.
 */
package app.secure;

import runtime.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.EncryptedPrefs;
import app.crypto.MobileIdStore;

import app.records.BlobSetRecord;

import app.requests.AuthRequest;

import app.push.AuthRequestJsonParser;

import logging.DebugLog;

import app.prefs.PrefsEditor;

import listeners.AuthRequestListener;

import model.BiometryStatus;

import collections.CollectionsKt;
import collections.ListsKt;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CodeStore extends MobileIdStore {
    /**
     * False unless the stored entry is a Boolean true.
     */
    public boolean userIsMock;
    public String customerId;
    public byte[] pushEncryptionKey;

    /**
     * Null until loadMobileId or saveAuthRequests runs; getAuthRequestList throws in that state.
     */
    public ArrayList authRequests;

    /**
     * Optional; when it is set, every reload of the request list pushes the public form of the
     * list to it.
     */
    public AuthRequestListener listener;

    public CodeStore(Context context, String filename, String keystore, String keystoreKey) {
        super(context, filename, keystore, keystoreKey);
    }

    public final void loadMobileId() {
        try {
            DebugLog.debug("MobileIdStore", "readMobileId");
            EncryptedPrefs encryptedPrefs = this.storage;
            // An empty array is passed as the default for each byte-array entry, so an entry that
            // was never written is not read as null.
            midSerialNumber = encryptedPrefs.getByteArray("MID_SERIAL_NUMBER_KEY", new byte[0]);
            midKeySetId = encryptedPrefs.getByteArray("MID_KEY_SET_ID_KEY", new byte[0]);
            midBasisKey = encryptedPrefs.getByteArray("MID_BASIS_KEY_KEY", new byte[0]);
            midChallengeBindingKey = encryptedPrefs.getByteArray("MID_CHALLENGE_BINDING_KEY_KEY", new byte[0]);
            midChallengeRequestKey = encryptedPrefs.getByteArray("MID_CHALLENGE_REQUEST_KEY_KEY", new byte[0]);
            encryptedPrefs.getString("PHONE_NUMBER_KEY", "");
            encryptedPrefs.getString("ACTIVATED_VERSION_KEY", "");
            smsSessionId = encryptedPrefs.getByteArray("SMS_SESSION_ID_KEY", new byte[0]);
            smsSessionData = encryptedPrefs.getByteArray("SMS_SESSION_DATA_KEY", new byte[0]);
            requestCounter = encryptedPrefs.getLong("MID_REQUEST_COUNTER_KEY");
            clientSeqNo = encryptedPrefs.getLong("MID_CLIENT_SEQ_NO_KEY");
            encryptedPrefs.getByteArray("MID_CLIENT_BIOMETRY_TOKEN", new byte[0]);

            DebugLog.debug("IxmevexCodeStore", "readMobileId");
            customerId = encryptedPrefs.getString("CUSTOMER_ID_KEY", "");
            pushEncryptionKey = encryptedPrefs.getByteArray("PUSH_ENCRYPTION_KEY", new byte[0]);
            // All requests are stored as one JSON array string; the "[]" default gives an empty
            // list when none were saved, for example right after saveActivationData clears the
            // preferences.
            JSONArray requestsJson = new JSONArray(encryptedPrefs.getString("AUTH_REQUESTS_KEY", "[]"));
            ArrayList requests = new ArrayList(requestsJson.length());
            for (int i = 0; i < requestsJson.length(); i++) {
                JSONObject requestJson = requestsJson.getJSONObject(i);
                Intrinsics.checkExpressionNotNull("getJSONObject(...)", requestJson);
                requests.add(AuthRequestJsonParser.parse(requestJson));
            }
            this.authRequests = requests;

            DebugLog.debug("EncryptedSharedPreferences", "getBoolean: USER_IS_MOCK");
            // saveActivationData writes the flag as an encrypted two-byte blob and it is read back
            // as a Serializable; anything that is not a Boolean, including a missing entry, counts
            // as false.
            Serializable storedValue = encryptedPrefs.getSerializable("USER_IS_MOCK");
            userIsMock = storedValue instanceof Boolean && ((Boolean) storedValue).booleanValue();

            // The listener is told about the list read from storage, not about the list the caller
            // passed in.
            AuthRequestListener authRequestListener = this.listener;
            if (authRequestListener != null) {
                Iterable iterable = getAuthRequestList();
                ArrayList publicRequests = new ArrayList(CollectionsKt.sizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    publicRequests.add(((AuthRequest) it.next()).toPublicRequest());
                }
                authRequestListener.onAuthRequestsChanged(publicRequests);
            }
        } catch (Throwable thrown) {
            // JSON parsing can throw the checked JSONException; rethrow passes it on unchanged
            // without declaring it.
            throw rethrow(thrown);
        }
    }

    public final void saveActivationData(BlobSetRecord blobSetRecord, String phoneNumber, String activatedVersion,
            boolean isMockUser) {
        Intrinsics.checkParameterNotNull("phoneNumber", phoneNumber);
        Intrinsics.checkParameterNotNull("activatedVersion", activatedVersion);

        DebugLog.debug("IxmevexCodeStore", "saveActivationData");

        PrefsEditor editEncryptedPrefs = storage.edit();
        // clear() drops every entry in these encrypted preferences, including stored auth requests
        // and the push encryption key; the puts that follow belong to the same edit and are
        // applied together.
        editEncryptedPrefs.clear();
        // The record's generic fields map onto mobile-ID entries: data is the serial number, key
        // the key set id, nonce the basis key, tag the challenge binding key and signature the
        // challenge request key. Each one is passed to checkNotNull before anything is applied.
        byte[] serialNumber = blobSetRecord.data;
        Intrinsics.checkNotNull(serialNumber);
        editEncryptedPrefs.putByteArray("MID_SERIAL_NUMBER_KEY", serialNumber);
        byte[] keySetId = blobSetRecord.key;
        Intrinsics.checkNotNull(keySetId);
        editEncryptedPrefs.putByteArray("MID_KEY_SET_ID_KEY", keySetId);
        byte[] basisKey = blobSetRecord.nonce;
        Intrinsics.checkNotNull(basisKey);
        editEncryptedPrefs.putByteArray("MID_BASIS_KEY_KEY", basisKey);
        byte[] challengeBindingKey = blobSetRecord.tag;
        Intrinsics.checkNotNull(challengeBindingKey);
        editEncryptedPrefs.putByteArray("MID_CHALLENGE_BINDING_KEY_KEY", challengeBindingKey);
        byte[] challengeRequestKey = blobSetRecord.signature;
        Intrinsics.checkNotNull(challengeRequestKey);
        editEncryptedPrefs.putByteArray("MID_CHALLENGE_REQUEST_KEY_KEY", challengeRequestKey);

        String ownerCustomerId = blobSetRecord.name;
        Intrinsics.checkNotNull(ownerCustomerId);
        editEncryptedPrefs.putString("CUSTOMER_ID_KEY", ownerCustomerId);
        editEncryptedPrefs.putString("PHONE_NUMBER_KEY", phoneNumber);
        editEncryptedPrefs.putString("ACTIVATED_VERSION_KEY", activatedVersion);

        // certificate holds the SMS session id and extraData the SMS session data.
        byte[] smsSessionId = blobSetRecord.certificate;
        Intrinsics.checkNotNull(smsSessionId);
        editEncryptedPrefs.putByteArray("SMS_SESSION_ID_KEY", smsSessionId);
        byte[] smsSessionData = blobSetRecord.extraData;
        Intrinsics.checkNotNull(smsSessionData);
        editEncryptedPrefs.putByteArray("SMS_SESSION_DATA_KEY", smsSessionData);
        // Both counters restart at -1 on each activation; loadMobileId reads them back into
        // requestCounter and clientSeqNo.
        editEncryptedPrefs.putLong("MID_REQUEST_COUNTER_KEY", -1L);
        editEncryptedPrefs.putLong("MID_CLIENT_SEQ_NO_KEY", -1L);

        // Booleans are stored as an encrypted two-byte blob
        DebugLog.debug("EncryptedSharedPreferences", "putBoolean: USER_IS_MOCK");
        // The blob is a leading byte 1 followed by the flag as 1 or 0, so true is stored as {1, 1}
        // and false as {1, 0}.
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.put((byte) 1);
        buffer.put(isMockUser ? (byte) 1 : (byte) 0);
        EncryptedPrefs prefs = (EncryptedPrefs) editEncryptedPrefs.prefs;
        byte[] booleanBytes = buffer.array();
        Intrinsics.checkExpressionNotNull("array(...)", booleanBytes);
        // The encrypted key and value go through the raw SharedPreferences editor of the same
        // edit, so the apply below commits them with the other entries.
        BiometryStatus entry = EncryptedPrefs.encryptEntry(prefs, "USER_IS_MOCK", booleanBytes);
        String encryptedKey = (String) entry.key;
        String encryptedValue = (String) entry.value;
        ((SharedPreferences.Editor) editEncryptedPrefs.editor).putString(encryptedKey, encryptedValue);
        editEncryptedPrefs.apply();

        // Reloading fills the fields from what was just stored, sets authRequests to an empty list
        // because clear removed the old one, and notifies the listener.
        loadMobileId();
    }

    public final void addOrReplaceAuthRequest(AuthRequest authRequestInternal) {
        DebugLog.debug("IxmevexCodeStore", "addOrReplaceAuthRequestInternal: authRequestInternal=" + authRequestInternal);
        Iterable iterable = getAuthRequestList();
        ArrayList remaining = new ArrayList();
        for (Object element : iterable) {
            AuthRequest existing = (AuthRequest) element;
            // Every entry with the same id is dropped and the new request goes at the end; for
            // example [A, B, C] with a new B gives [A, C, B].
            if (!Intrinsics.areEqual(existing.requestId, authRequestInternal.requestId)) {
                remaining.add(element);
            }
        }
        saveAuthRequests(ListsKt.plus(remaining, authRequestInternal));
    }

    public final void saveAuthRequests(ArrayList authRequestInternals) {
        try {
            DebugLog.debug("IxmevexCodeStore", "setAuthRequestInternalList: size=" + authRequestInternals.size());
            Iterable iterable = authRequestInternals;
            ArrayList requestJsonList = new ArrayList(CollectionsKt.sizeOrDefault(iterable, 10));
            Iterator requestIterator = iterable.iterator();
            while (requestIterator.hasNext()) {
                AuthRequest request = (AuthRequest) requestIterator.next();
                // Only these eight fields are written, so anything else on AuthRequest is lost in
                // the read-back below.
                JSONObject requestJson = new JSONObject().put("request_id", request.requestId)
                        .put("challenge", request.challenge).put("merchant_name", request.merchantName)
                        .put("browser_name", request.browserName).put("request_reference", request.requestReference)
                        .put("create_time", request.createTime).put("expire_time", request.expireTime)
                        .put("status", request.status);
                Intrinsics.checkExpressionNotNull("put(...)", requestJson);
                requestJsonList.add(requestJson);
            }

            JSONArray requestsJson = new JSONArray();
            Iterator jsonIterator = requestJsonList.iterator();
            while (jsonIterator.hasNext()) {
                requestsJson = requestsJson.put((JSONObject) jsonIterator.next());
                Intrinsics.checkExpressionNotNull("put(...)", requestsJson);
            }

            String serialized = requestsJson.toString();
            Intrinsics.checkExpressionNotNull("toString(...)", serialized);
            EncryptedPrefs encryptedPrefs = this.storage;
            PrefsEditor encryptedPrefsEditor = encryptedPrefs.edit();
            encryptedPrefsEditor.putString("AUTH_REQUESTS_KEY", serialized);
            encryptedPrefsEditor.apply();

            // The list is parsed again from storage rather than kept from the argument, so
            // authRequests holds exactly what AuthRequestJsonParser builds from the stored JSON.
            JSONArray storedJson = new JSONArray(encryptedPrefs.getString("AUTH_REQUESTS_KEY", "[]"));
            ArrayList storedRequests = new ArrayList(storedJson.length());
            for (int i = 0; i < storedJson.length(); i++) {
                JSONObject requestJson = storedJson.getJSONObject(i);
                Intrinsics.checkExpressionNotNull("getJSONObject(...)", requestJson);
                storedRequests.add(AuthRequestJsonParser.parse(requestJson));
            }
            this.authRequests = storedRequests;
            AuthRequestListener authRequestListener = this.listener;
            if (authRequestListener != null) {
                Iterable currentRequests = getAuthRequestList();
                ArrayList publicRequests = new ArrayList(CollectionsKt.sizeOrDefault(currentRequests, 10));
                Iterator it = currentRequests.iterator();
                while (it.hasNext()) {
                    publicRequests.add(((AuthRequest) it.next()).toPublicRequest());
                }
                authRequestListener.onAuthRequestsChanged(publicRequests);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final List<AuthRequest> getAuthRequestList() {
        List requests = this.authRequests;
        if (requests != null) {
            return requests;
        }
        // Reached only when no load or save has filled the list yet; throw null ends the path for
        // the compiler.
        Intrinsics.throwUninitialized("authRequestInternalList");
        throw null;
    }

    public final void savePushEncryptionKey(byte[] encryptionKey) {
        DebugLog.debug("IxmevexCodeStore", "setPushEncryptionKey");
        EncryptedPrefs encryptedPrefs = this.storage;
        PrefsEditor encryptedPrefsEditor = encryptedPrefs.edit();
        encryptedPrefsEditor.putByteArray("PUSH_ENCRYPTION_KEY", encryptionKey);
        encryptedPrefsEditor.apply();

        // Read back from storage, so the field matches the stored entry rather than the argument.
        this.pushEncryptionKey = encryptedPrefs.getByteArray("PUSH_ENCRYPTION_KEY", new byte[0]);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so checked exceptions leave
        // unchanged. The method never returns; callers write throw rethrow(...) only to end the
        // control path for the compiler.
        throw (T) thrown;
    }

    // Accessors under the names the code manager calls
    public final boolean getUserIsMock() {
        return userIsMock;
    }

    public final byte[] getPushEncryptionKey() {
        byte[] key = pushEncryptionKey;
        // The field is null before any load, and an empty array is returned in its place.
        return key != null ? key : new byte[0];
    }

    public final String getCustomerId() {
        // Null until loadMobileId has run; afterwards it is the stored id, or an empty string if
        // none was stored.
        return customerId;
    }

    public final void saveAuthRequestList(ArrayList authRequests) {
        saveAuthRequests(authRequests);
    }
}
