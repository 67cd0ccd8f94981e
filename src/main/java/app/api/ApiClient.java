package app.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;

import app.environment.EnvironmentKey;
import app.protocol.CryptoMessage;
import app.protocol.ErrorRespMessage;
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
import app.session.KeyMaterial;
import mobileid.signing.CipherEngine;
import no.ixmevex.mobile.bmf.core.response.ErrorMsg;
import pki.PkiKeys;

/**
 * Transport of the code-service client. execute() wraps a request record in the session envelope
 * (CryptoMessage.createSessionMessage: fresh 24-byte session key, 3DES payload, RSA-wrapped key),
 * POSTs the envelope bytes to the service URL (application/octet-stream) and reads the reply.
 *
 * Reply protection: the body of a 200 reply is the Triple-DES (CipherEngine.encrypt) encryption,
 * under the same session key, of eight random bytes followed by the reply's plain TLV. The reply's
 * type byte (header byte 6) selects its record class (newMessage). A network failure is -101, an
 * HTTP status other than 200 or an unreadable reply -102.
 */
public final class ApiClient {
    public static final Companion Companion = new Companion();

    /** Type byte of ErrorRespMessage, the service's error reply to any request. */
    public static final byte TYPE_ERROR = (byte) 0x01;
    /** Type byte of ErrorRecord: a "blocked" reply to generateOtp or changePin. */
    public static final byte TYPE_BLOCKED = (byte) 0x70;

    public static final int CONNECT_TIMEOUT_MS = 15000;
    public static final int READ_TIMEOUT_MS = 30000;

    public final KeyMaterial session;
    public final EnvironmentKey environmentKey;
    public final CipherEngine engine;
    public final String serviceUrl;
    /** Time source of the caller (app.time.TimeSource); kept for the caller, not read here. */
    public final Object timeSource;
    public final String sdkVersion;

    public ApiClient(KeyMaterial session, EnvironmentKey environmentKey, CipherEngine engine, String serviceUrl,
                     Object timeSource, String sdkVersion) {
        this.session = session;
        this.environmentKey = environmentKey;
        this.engine = engine;
        this.serviceUrl = serviceUrl;
        this.timeSource = timeSource;
        this.sdkVersion = sdkVersion;
    }

    /** Client info sent in every envelope. */
    public final String getClientInfo() {
        return "MimeBex-Android/" + sdkVersion;
    }

    public final synchronized CryptoMessage execute(CryptoMessage request) throws ErrorMsg {
        byte[] body;
        byte[] sessionKey;
        try {
            PkiKeys keys = environmentKey.toPkiKeys();
            TaggedRecord envelope = request.createSessionMessage(keys, engine, session, getClientInfo());
            body = envelope.getEncoded();
            sessionKey = session.sessionKey;
        } catch (Exception e) {
            throw new ErrorMsg(-100, "Unable to build request: " + e.getMessage(), e);
        }
        byte[] reply = post(body);
        try {
            byte[] plain = engine.decrypt(reply, sessionKey);
            return decodeMessage(Arrays.copyOfRange(plain, 8, plain.length));
        } catch (Exception e) {
            throw new ErrorMsg(-102, "Unreadable response: " + e.getMessage(), e);
        }
    }

    private byte[] post(byte[] body) throws ErrorMsg {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ErrorMsg(-102, "Network request failed: HTTP " + status, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int read;
                while ((read = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, read);
                }
                return buffer.toByteArray();
            }
        } catch (UnknownHostException | ConnectException | NoRouteToHostException | SocketTimeoutException e) {
            throw new ErrorMsg(-101, "Network request error: " + e.getMessage(), e);
        } catch (IOException e) {
            throw new ErrorMsg(-102, "Network request failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Reads a plain TLV message (header included) into the record class its type byte names. */
    public static CryptoMessage decodeMessage(byte[] tlv) {
        if (tlv == null || tlv.length < 9 || tlv[0] != (byte) 0xAB) {
            throw new IllegalArgumentException("Not a TLV message");
        }
        CryptoMessage message = newMessage(tlv[6], tlv[7]);
        message.setBytes(tlv);
        if (!message.decode()) {
            throw new IllegalArgumentException("Malformed message of type " + (tlv[6] & 0xFF));
        }
        return message;
    }

    /**
     * The record class for a type byte: requests (subtype 1), the envelope (subtype 0) and the
     * replies, whose type is the request's type plus one.
     */
    public static CryptoMessage newMessage(byte type, byte subtype) {
        if (subtype == 0 && type != TYPE_ERROR) {
            return new TaggedRecord(type);
        }
        switch (type & 0xFF) {
            case 0x01: return new ErrorRespMessage(type, subtype);
            case 0x70: return new ErrorRecord(type, subtype);
            // requests
            case 0x5D: return new RangeRecord(type, subtype);
            case 0x5F: return new SettingsRecord(type, subtype);
            case 0x61: return new HostRecord(type, subtype);
            case 0x63: return new TimedRecord();
            case 0x65: return new MediaRecord(type, subtype);
            case 0x69: return new BasicRecord(type, subtype);
            case 0x6B: return new NamedRecord(1);
            case 0x9C: return new BlobRecord(0);
            case 0x9E: return new BlobRecord(1);
            case 0xA6: return new NamedRecord(0);
            case 0xA8: return new BlobRecord(2);
            case 0xAA: return new TaggedRecord();
            case 0xAC: return new KeyedRecord(type, subtype);
            // replies
            case 0x5E: return new FlaggedTitleRecord(type, subtype);
            case 0x60: return new BlobSetRecord(type, subtype);
            case 0x62: return new FlaggedRecord(type, subtype);
            case 0x64: return new NestedRecord(type, subtype);
            case 0x66: return new TextRecord(type, subtype);
            case 0x6A: return new ReservedRecord(type, subtype);
            case 0x6C: return new ChildRecord(type);
            case 0x9D: return new FlagBlobRecord(type, subtype);
            case 0x9F: return new EmptyRecord(type, subtype);
            case 0xA7: return new SingleBlobRecord(type, subtype);
            case 0xA9: return new LongRecord(type, subtype);
            case 0xAB: return new MarkerRecord(type, subtype);
            case 0xAD: return new ShortRecord(type, subtype);
            default:
                throw new IllegalArgumentException("Unknown message type " + (type & 0xFF));
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
