// Stand-in for the code service (a server this machine cannot reach): test code, see the class comment.
package server;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the code service's data store (test support, not app code): the users by mobile
 * number, the pending activations, the activated devices by serial number and their login
 * requests. All access happens under the lock of the owning {@link CodeServiceStandIn}.
 */
final class StandInState {
    /** A customer of the service, known by mobile number; the PIN and its blocking belong here. */
    static final class User {
        final String number;
        final String customerId;
        String pin;
        int pinFailures;
        boolean pinBlocked;
        /** The unblock code currently issued (null if none), its failures and whether it is blocked. */
        String unblockCode;
        int unblockFailures;
        boolean unblockBlocked;
        final Set<String> usedUnblockCodes = new HashSet<>();
        final List<Merchant> merchants = new ArrayList<>();

        User(String number, String customerId) {
            this.number = number;
            this.customerId = customerId;
        }
    }

    /** A merchant (bank, shop) the user logs in to with codes; status 1 is active. */
    static final class Merchant {
        final int id;
        String name;
        String description;
        byte status;

        Merchant(int id, String name, String description, byte status) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.status = status;
        }
    }

    /** The first activation step for a number: the envelope session key kept as nonce and the OTP. */
    static final class PendingActivation {
        final String number;
        final byte[] nonce;
        final String otp;
        final Instant created;
        boolean pinNeeded;
        int calls;

        PendingActivation(String number, byte[] nonce, String otp, Instant created) {
            this.number = number;
            this.nonce = nonce;
            this.otp = otp;
            this.created = created;
        }
    }

    /** An activated phone: its mobile-id keys, counters, current session and push/biometry state. */
    static final class Device {
        final byte[] serial;
        final String serialHex;
        final User user;
        byte[] keySetId;
        byte[] basisKey;
        byte[] bindingKey;
        byte[] requestKey;
        byte[] smsSessionId;
        byte[] smsSessionData;
        byte[] hardwareData;
        boolean active = true;
        long lastCounter = -1L;
        long lastSeqNo = -1L;
        int sessions;
        /** Keys of the session the last HostRecord opened; consumed by the next identified request. */
        byte[] sessionEncryptionKey;
        byte[] sessionMacKey;
        long sessionSeqNo = -1L;
        byte[] biometryToken;
        byte[] pushKey;
        String pushToken;
        final Map<String, LoginRequest> loginRequests = new LinkedHashMap<>();

        Device(byte[] serial, String serialHex, User user) {
            this.serial = serial;
            this.serialHex = serialHex;
            this.user = user;
        }
    }

    /** A login request a merchant started, answered by the app with approve or deny. */
    static final class LoginRequest {
        final String requestId;
        final String challenge;
        final String merchantName;
        final String browserName;
        final String reference;
        final Instant created;
        final Instant expires;
        String status = "PENDING";

        LoginRequest(String requestId, String challenge, String merchantName, String browserName, String reference,
                     Instant created, Instant expires) {
            this.requestId = requestId;
            this.challenge = challenge;
            this.merchantName = merchantName;
            this.browserName = browserName;
            this.reference = reference;
            this.created = created;
            this.expires = expires;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, PendingActivation> pending = new LinkedHashMap<>();
    /** Times of recent requestActivationCode calls per number (for the attempt limit). */
    final Map<String, List<Instant>> activationRequests = new LinkedHashMap<>();
    /** Wrong OTPs per number since the last successful activation. */
    final Map<String, Integer> wrongOtps = new LinkedHashMap<>();
    final Set<String> blockedNumbers = new HashSet<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    /** Error code to answer the next request of a message type with (control call fail-next). */
    final Map<Integer, Integer> failNext = new LinkedHashMap<>();
}
