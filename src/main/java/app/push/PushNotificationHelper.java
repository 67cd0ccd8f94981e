package app.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import app.events.PushMessage;
import app.requests.VeldeNorRequest;

/**
 * The code manager's side of login-request pushes.
 *
 * Event format (the FCM data key "event"): Base64 of a 12-byte nonce followed by the AES-GCM
 * (128-bit tag) encryption, under the push key that enablePushAuthentication stored, of a JSON
 * object with request_id and status, and for a new request also challenge, merchant_name,
 * browser_name, request_reference, create_time and expire_time.
 *
 * A new request sets an alarm that broadcasts the request id (extra {@link #EXTRA_REQUEST_ID}) to
 * the app's receiver when the request expires; dismissing it cancels that alarm.
 */
public final class PushNotificationHelper {
    public static final String EXTRA_REQUEST_ID = "no.ixmevex.mobile.bmf.code.ent.intent.key.REQUEST_ID";
    /** How long a login request stays open after it was created. */
    public static final long REQUEST_LIFETIME_MILLIS = 5L * 60L * 1000L;
    private static final int NONCE_LENGTH = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    private PushNotificationHelper() {
    }

    public static PushMessage parsePush(String event, byte[] pushKey) throws GeneralSecurityException, JSONException {
        if (event == null || event.isEmpty()) {
            throw new IllegalArgumentException("Empty push event");
        }
        if (pushKey == null || pushKey.length == 0) {
            throw new IllegalStateException("No push encryption key");
        }
        byte[] raw = Base64.getDecoder().decode(event.trim());
        if (raw.length <= NONCE_LENGTH) {
            throw new IllegalArgumentException("Push event too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(pushKey, "AES"),
                new GCMParameterSpec(128, Arrays.copyOfRange(raw, 0, NONCE_LENGTH)));
        byte[] plain = cipher.doFinal(raw, NONCE_LENGTH, raw.length - NONCE_LENGTH);
        JSONObject json = new JSONObject(new String(plain, StandardCharsets.UTF_8));
        String requestId = json.getString("request_id");
        String status = json.optString("status", "PENDING");
        if (json.has("challenge") && !json.isNull("challenge")) {
            return new VeldeNorRequest(requestId, json.getString("challenge"), json.optString("merchant_name", ""),
                    json.optString("browser_name", ""), json.optString("create_time", ZonedDateTime.now().toString()),
                    status, json.optString("request_reference", ""), json.optString("expire_time", ""));
        }
        return new PushMessage(requestId, status);
    }

    /** The inverse of parsePush, for the side that sends the events. */
    public static String encryptPush(String json, byte[] pushKey) throws GeneralSecurityException {
        byte[] nonce = new byte[NONCE_LENGTH];
        RANDOM.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pushKey, "AES"), new GCMParameterSpec(128, nonce));
        byte[] encrypted = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(
                ByteBuffer.allocate(nonce.length + encrypted.length).put(nonce).put(encrypted).array());
    }

    private static PendingIntent expiryIntent(Context context, String requestId, Class<?> receiverClass, int flags) {
        Intent intent = new Intent(context, receiverClass);
        intent.setAction("no.ixmevex.mobile.bmf.code.ent.intent.action.REQUEST_EXPIRED");
        intent.putExtra(EXTRA_REQUEST_ID, requestId);
        return PendingIntent.getBroadcast(context, requestId.hashCode(), intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Sets the expiry alarm of a new request (created at createdAt, ISO-8601). */
    public static void showNotification(Context context, String requestId, String createdAt, Class<?> receiverClass) {
        long created;
        try {
            created = ZonedDateTime.parse(createdAt).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            created = System.currentTimeMillis();
        }
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms != null) {
            alarms.set(AlarmManager.RTC_WAKEUP, created + REQUEST_LIFETIME_MILLIS,
                    expiryIntent(context, requestId, receiverClass, PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    /** Cancels the expiry alarm of a request that was answered or closed. */
    public static void dismissNotification(Context context, String requestId, Class<?> receiverClass) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pending = expiryIntent(context, requestId, receiverClass, PendingIntent.FLAG_NO_CREATE);
        if (alarms != null && pending != null) {
            alarms.cancel(pending);
            pending.cancel();
        }
    }
}
