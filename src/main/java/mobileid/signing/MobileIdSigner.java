/*
 * Builds the binary identification messages for a mobile ID. Two request factories fill a
 * four-field message from key material and session state. Two static builders wrap those requests
 * with the serial number, run a cipher-engine MAC over one encoded wrapper, and pack the result
 * into a 34-byte payload that is sent beside a second wrapper. Each builder calls refreshSession
 * before it reads clientSeqNo, the serial number, the basis key or the key set id from the same
 * store. A null session field makes the factories, and the builders for midKeySetId, throw
 * IllegalStateException.
 */
package mobileid.signing;

import encoding.Base64Encoder;

import app.protocol.DefaultMessage;
import app.protocol.FourFieldMessage;
import app.protocol.PlainMessage;


import app.signing.RequestSigner;

import app.crypto.MobileIdStore;

import logging.DebugLog;

import app.session.KeyMaterial;

import bytes.ByteArrayOps;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * The static builders read session and cryptoProvider from the RequestSigner they are given, not
 * from an instance of this class.
 */
public abstract class MobileIdSigner {
    public final KeyMaterial keys;
    public final MobileIdStore session;
    public final CryptoProvider cryptoProvider;

    public MobileIdSigner(KeyMaterial keys, MobileIdStore session, CipherEngine cryptoProvider) {
        this.keys = keys;
        this.session = session;
        this.cryptoProvider = cryptoProvider;
    }

    /**
     * Field first is keys.x, which must be a byte[] or the cast throws ClassCastException. Field
     * third is the challenge bytes, or null when no challenge is given. Field fourth is
     * smsSessionId. Any exception, checked or not, leaves through rethrow unchanged.
     */
    public final FourFieldMessage createSmsRequest(String message, String challenge) {
        try {
            FourFieldMessage request = new FourFieldMessage((byte) 0, (byte) 0);
            request.first = (byte[]) keys.x;
            // Lowercasing with US rules keeps the 20-byte digest independent of the device locale,
            // so "ABC" and "abc" hash alike.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(
                message.toLowerCase(Locale.US).getBytes(StandardCharsets.ISO_8859_1)
            );
            request.second = digest;
            request.third = challenge != null ? challenge.getBytes(StandardCharsets.ISO_8859_1) : null;
            byte[] smsSessionId = session.smsSessionId;
            if (smsSessionId == null) {
                throw new IllegalStateException("smsSessionId has not been initialized");
            }
            request.fourth = smsSessionId;
            request.encode();
            return request;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Uses the same layout as createSmsRequest. Here first holds a value bound to hardware data,
     * the binding key, keys.x, keys.y and clientSeqNo, and fourth holds smsSessionData.
     */
    public final FourFieldMessage createSmsRequestWithKey(String message, String challenge) {
        try {
            byte[] hardwareHash = ByteArrayOps.hash(session.getHardwareData());
            byte[] bindingKey = session.midChallengeBindingKey;
            if (bindingKey == null) {
                throw new IllegalStateException("midChallengeBindingKey has not been initialized");
            }
            byte[] boundHash = ByteArrayOps.hash(ByteArrayOps.concat(hardwareHash, bindingKey));
            // Chains the hashes in a fixed order: the bound hash joined with keys.x is hashed, and
            // that result joined with keys.y is hashed again. Reordering any step changes every
            // later value.
            byte[] signature = ByteArrayOps.hash(
                ByteArrayOps.concat(
                    ByteArrayOps.hash(ByteArrayOps.concat(boundHash, (byte[]) keys.x)),
                    (byte[]) keys.y
                )
            );

            // clientSeqNo is turned into 8 big-endian bytes, so 1 becomes 00 00 00 00 00 00 00 01.
            // As a result, the same keys and message give a different first field for each
            // sequence number.
            byte[] counter = ByteBuffer.allocate(8).putLong(session.clientSeqNo).array();
            byte[] signedData = MessageDigest.getInstance("SHA-1").digest(ByteArrayOps.concat(signature, counter));

            FourFieldMessage request = new FourFieldMessage((byte) 0, (byte) 0);
            request.first = signedData;

            byte[] digest = MessageDigest.getInstance("SHA-1").digest(
                message.toLowerCase(Locale.US).getBytes(StandardCharsets.ISO_8859_1)
            );
            request.second = digest;
            request.third = challenge != null ? challenge.getBytes(StandardCharsets.ISO_8859_1) : null;
            byte[] smsSessionData = session.smsSessionData;
            if (smsSessionData == null) {
                throw new IllegalStateException("smsSessionData has not been initialized");
            }
            request.fourth = smsSessionData;
            request.encode();
            return request;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns a PlainMessage. Its field 0 is a wrapper carrying the plain SMS request and its
     * field 1 is the 34-byte payload. The MAC in the payload is computed over a different wrapper
     * that carries the key-bound request.
     */
    public static byte[] getIdentification(RequestSigner signer, byte messageType, String signText, String pinCode, int defaultMask) {
        // The value 4 bit forces the PIN to "0000", so masks 4 and 5 ignore pinCode while 3 keeps
        // it.
        if ((defaultMask & 4) != 0) {
            pinCode = "0000";
        }

        DebugLog.e("MobileIdentification", "getIdentification: signText='" + signText + "', requestId=" + null);

        MobileIdStore session = signer.session;
        session.refreshSession();
        DefaultMessage message = new DefaultMessage();
        message.putByte(messageType, 0);
        message.putValue(3, null);
        // Field 1 holds the serial number as upper-cased Base64 text in ISO-8859-1 bytes. The same
        // text is rebuilt for the final wrapper.
        String serialText = Base64Encoder.encode(session.getMidSerialNumber());
        Locale locale = Locale.US;
        serialText = serialText.toUpperCase(locale);
        Charset charset = StandardCharsets.ISO_8859_1;
        byte[] serialBytes = serialText.getBytes(charset);
        message.putBytes(1, serialBytes);
        message.putByte((byte) 1, 2);
        message.putBytes(4, signer.createSmsRequestWithKey(signText, null).getEncoded());
        message.encode();
        byte[] basisKey = session.getMidBasisKey();
        byte[] idInfoValue = message.getEncoded();
        long seqNo = session.clientSeqNo;
        CryptoProvider cryptoProviderToUse = signer.cryptoProvider;

        CipherEngine crypto = (CipherEngine) cryptoProviderToUse;

        // PIN bytes padded with 0xFF to eight bytes
        byte[] pinCodeBytes = new byte[8];
        for (int i = 0; i < pinCodeBytes.length; i++) {
            pinCodeBytes[i] = -1;
        }
        // The bytes come from the platform default charset, and "1234" gives 31 32 33 34 FF FF FF
        // FF. A PIN longer than eight bytes makes arraycopy throw.
        System.arraycopy(pinCode.getBytes(), 0, pinCodeBytes, 0, pinCode.getBytes().length);

        byte[] finalDecryptedData = crypto.computeMac(basisKey, idInfoValue, seqNo, pinCodeBytes);
        // The counter is read again after computeMac, and the payload carries this value, not
        // seqNo.
        long currentSeqNo = session.clientSeqNo;

        // Layout: bytes 0-1 hold the key set id and bytes 2-9 and 10-17 hold the first eight
        // serial-number bytes twice. Bytes 18-25 hold the big-endian sequence number and bytes
        // 26-33 the first eight MAC bytes. A shorter source throws IndexOutOfBoundsException.
        byte[] payload = new byte[34];
        byte[] keySetId = session.midKeySetId;
        if (keySetId == null) {
            throw new IllegalStateException("midKeySetId has not been initialized");
        }

        System.arraycopy(keySetId, 0, payload, 0, 2);
        System.arraycopy(session.getMidSerialNumber(), 0, payload, 2, 8);
        System.arraycopy(session.getMidSerialNumber(), 0, payload, 10, 8);

        byte[] seqBytes = ByteBuffer.allocate(8).putLong(currentSeqNo).array();
        System.arraycopy(seqBytes, 0, payload, 18, 8);
        System.arraycopy(finalDecryptedData, 0, payload, 26, 8);

        DefaultMessage finalWrapper = new DefaultMessage();
        finalWrapper.putByte(messageType, 0);
        finalWrapper.putValue(3, null);

        String base64SerialNumber = Base64Encoder.encode(session.getMidSerialNumber());
        String upperSerialNumber = base64SerialNumber.toUpperCase(Locale.US);
        byte[] serialNumberBytes = upperSerialNumber.getBytes(StandardCharsets.ISO_8859_1);
        finalWrapper.putBytes(1, serialNumberBytes);
        finalWrapper.putByte((byte) 1, 2);
        // The sent wrapper carries createSmsRequest, so it needs smsSessionId, while the MAC input
        // needed smsSessionData and midChallengeBindingKey.
        finalWrapper.putBytes(4, signer.createSmsRequest(signText, null).getEncoded());
        finalWrapper.encode();

        PlainMessage envelope = new PlainMessage((byte)0, (byte)0);
        envelope.putBytes(0, finalWrapper.getEncoded());
        envelope.putBytes(1, payload);
        envelope.encode();

        byte[] encoded = envelope.getEncoded();
        return encoded;
    }

    /**
     * Follows the getIdentification flow with the message type fixed at 50. It passes biometryKey
     * to computeMac unpadded in place of the PIN block.
     */
    public static byte[] getIdentificationWithBiometry(RequestSigner signer, String signText, byte[] biometryKey) {
        DebugLog.e("MobileIdentification", new StringBuilder("getIdentificationWithBiometry: requestId=").append((String)null).toString());

        MobileIdStore session = signer.session;

        session.refreshSession();
        int messageType = 50;

        DefaultMessage certRequest = new DefaultMessage();
        certRequest.putByte((byte)messageType, 0);
        certRequest.putValue(3, null);
        String serialText = Base64Encoder.encode(session.getMidSerialNumber());
        Locale locale = Locale.US;
        serialText = serialText.toUpperCase(locale);
        Charset charset = StandardCharsets.ISO_8859_1;
        byte[] serialBytes = serialText.getBytes(charset);
        certRequest.putBytes(1, serialBytes);
        certRequest.putByte((byte)1, 2);
        certRequest.putBytes(4, signer.createSmsRequestWithKey(signText, null).getEncoded());
        certRequest.encode();

        byte[] basisKey = session.getMidBasisKey();
        byte[] idInfoValue = certRequest.getEncoded();
        long clientSeqNo = session.clientSeqNo;
        CryptoProvider cryptoProviderToUse = signer.cryptoProvider;

        CipherEngine crypto = (CipherEngine) cryptoProviderToUse;
        byte[] encryptionKey = crypto.computeMac(basisKey, idInfoValue, clientSeqNo, biometryKey);

        long currentSeqNo = session.clientSeqNo;

        byte[] payload = new byte[34];
        byte[] keySetId = session.midKeySetId;
        if (keySetId == null) {
            throw new IllegalStateException("midKeySetId has not been initialized");
        }

        // Copy key set id
        System.arraycopy(keySetId, 0, payload, 0, 2);

        // Copy MID_SERIALNUMBER
        System.arraycopy(session.getMidSerialNumber(), 0, payload, 2, 8);

        // Copy MID_SERIALNUMBER
        System.arraycopy(session.getMidSerialNumber(), 0, payload, 10, 8);

        // Copy sequence number
        byte[] seqBytes = ByteBuffer.allocate(8).putLong(currentSeqNo).array();
        // Overwrites the second counter byte with 2, so sequence number 5 is sent as 00 02 00 00
        // 00 00 00 05.
        seqBytes[1] = 2;
        System.arraycopy(seqBytes, 0, payload, 18, 8);

        // Copy value computed by the cipher engine
        System.arraycopy(encryptionKey, 0, payload, 26, 8);

        DefaultMessage wrapper = new DefaultMessage();
        wrapper.putByte((byte)messageType, 0);
        wrapper.putValue(3, null);
        String wrapperSerialText = Base64Encoder.encode(session.getMidSerialNumber());
        String upperSerialText = wrapperSerialText.toUpperCase(locale);
        byte[] wrapperSerialBytes = upperSerialText.getBytes(StandardCharsets.ISO_8859_1);
        wrapper.putBytes(1, wrapperSerialBytes);
        wrapper.putByte((byte)1, 2);
        wrapper.putBytes(4, signer.createSmsRequest(signText, null).getEncoded());
        wrapper.encode();

        PlainMessage finalMessage = new PlainMessage((byte) 0, (byte) 0);
        finalMessage.putBytes(0, wrapper.getEncoded());
        finalMessage.putBytes(1, payload);
        finalMessage.encode();

        byte[] encoded = finalMessage.getEncoded();
        return encoded;
    }

    /**
     * Throws the given throwable as is. T is inferred as RuntimeException at each call, so checked
     * exceptions pass the compiler, and the return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
