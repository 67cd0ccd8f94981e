/*
 * Checks that ApiClient carries request records to a CodeServiceStandIn and decodes what comes
 * back. Each test gets a new service from startStandIn, and a client built from the key id, public
 * key and URL that service reports. stopStandIn stops it again afterwards. The tests send the
 * activation-code record from activationCodeRequest through execute and get back a success record,
 * error replies with codes, or a thrown ErrorMsg when nothing is listening. A BlobRecord is also
 * encoded and read back through ApiClient.decodeMessage.
 */
package app.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.activation.ActivationEncryptor;
import app.environment.EnvironmentKey;
import app.protocol.CryptoMessage;
import app.protocol.ErrorRespMessage;
import app.records.BlobRecord;
import app.records.FlaggedTitleRecord;
import app.records.RangeRecord;
import app.session.KeyMaterial;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import mobileid.signing.CipherEngine;
import no.ixmevex.mobile.bmf.core.response.ErrorMsg;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import server.CodeServiceStandIn;

/** The activation-code request, built as CodeManager builds it, through the envelope and transport. */
public class ApiClientStandInTest {
    private CodeServiceStandIn standIn;
    private ApiClient client;

    @Before
    public void startStandIn() throws Exception {
        // Port 0 lets the system choose a free port, so the service URL is read back from the
        // running service rather than fixed.
        standIn = CodeServiceStandIn.start(0);
        // The environment key pairs the key id the service reports with its Base64 public key,
        // decoded into an X.509 spec, so the client addresses this service's own key.
        EnvironmentKey key = new EnvironmentKey(standIn.getKeyId(),
                new X509EncodedKeySpec(Base64.getDecoder().decode(standIn.getPublicKeyBase64())));
        client = new ApiClient(new KeyMaterial(), key, new CipherEngine(), standIn.getServiceUrl(), null, "2.5.0");
    }

    @After
    public void stopStandIn() {
        standIn.stop();
    }

    /**
     * The number goes into name, the app identifier into title, the captcha token into span, and
     * the version "2.5.0" into tail, the same version the client was built with.
     */
    private static RangeRecord activationCodeRequest(String number, String captchaToken) {
        RangeRecord rr = new RangeRecord((byte) 0x5D, (byte) 0x01);
        rr.setPos(2);
        rr.setName(number);
        rr.setTitle(ActivationEncryptor.INSTANCE.getAppIdentifier());
        rr.setWidth(0);
        rr.setHeight(0);
        rr.setDepth(0);
        rr.setAmount(2);
        rr.setTail("2.5.0");
        rr.setSpan(captchaToken);
        return rr;
    }

    @Test
    public void activationCodeRequestReachesTheServiceAndItsReplyIsDecoded() throws Throwable {
        // A success is a FlaggedTitleRecord with enabled set, and the service has then recorded a
        // six-character OTP for the number.
        CryptoMessage reply = client.execute(activationCodeRequest("+4791234567", "captcha-token"));
        assertTrue(reply instanceof FlaggedTitleRecord);
        assertTrue(((FlaggedTitleRecord) reply).getEnabled());
        String otp = standIn.getOtp("+4791234567");
        assertNotNull(otp);
        assertEquals(6, otp.length());
    }

    @Test
    public void serviceErrorsComeBackAsErrorMessages() throws Throwable {
        // Refusals come back from execute as ErrorRespMessage replies, not as exceptions: the
        // short number "12" gives code 24 and an empty captcha token gives code 96.
        CryptoMessage invalid = client.execute(activationCodeRequest("12", "captcha-token"));
        assertEquals(24, ((ErrorRespMessage) invalid).getErrorCode());
        CryptoMessage noCaptcha = client.execute(activationCodeRequest("+4791234568", ""));
        assertEquals(96, ((ErrorRespMessage) noCaptcha).getErrorCode());
    }

    @Test
    public void unreachableServiceIsOffline() throws Exception {
        // Stopping the service first leaves nothing at the URL, so execute throws ErrorMsg with
        // code -101 instead of returning an error record.
        standIn.stop();
        try {
            client.execute(activationCodeRequest("+4791234567", "captcha-token"));
            throw new AssertionError("expected ErrorMsg");
        } catch (ErrorMsg e) {
            assertEquals(-101, e.code);
        }
    }

    @Test
    public void theBiometryActivationRequestDecodesAsItWasBuilt() {
        BlobRecord request = new BlobRecord(0);
        request.setPayload(new byte[] {1, 2, 3});
        request.setOffset(7);
        // After encode, the bytes decode as a BlobRecord with the same payload, and the offset set
        // here (7) comes back in the record's code field.
        request.encode();
        BlobRecord read = (BlobRecord) ApiClient.decodeMessage(request.toByteArray());
        assertArrayEquals(new byte[] {1, 2, 3}, read.getPayload());
        assertEquals(7, read.code);
    }
}
