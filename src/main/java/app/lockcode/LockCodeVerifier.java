/*
 * Checks a typed lock code against the bcrypt hash stored in settings and returns whether they
 * match as a Boolean. Like the encryptor, it is a coroutine body: k copies the instance through o
 * and calls r. r reads the stored hash through the fragment's user session and converts both
 * strings to UTF-8 bytes. It then verifies them and wipes both byte arrays on success and on each
 * failure path. Any error is rethrown unchecked.
 */
package app.lockcode;

import K5.A_2;

import N3.G_2;

import at.favre.lib.bytes.Bytes;
import at.favre.lib.crypto.bcrypt.BCrypt;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import no.ixmevex.mobile.mimebex.ui.fragment.lockcode.LockCodeRequestFragment;

import kotlin.Unit;

import app.preferences2.SettingsStore;


public final class LockCodeVerifier extends u5.h_2 {
    public final String code;
    public final LockCodeRequestFragment fragment;

    public LockCodeVerifier(String code, kotlin.coroutines.Continuation completion, LockCodeRequestFragment fragment) {
        super(2, completion);
        this.code = code;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation o(final Object scope, final kotlin.coroutines.Continuation completion) {
        return new LockCodeVerifier(code, completion, fragment);
    }

    @Override
    public final Object k(final Object arg1, final Object arg2) {
        return ((LockCodeVerifier) o((A_2) arg1, (kotlin.coroutines.Continuation) arg2)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(final Object obj) {
        try {
            G_2.u0(obj);
            BCrypt.Verifyer verifier = BCrypt.verifyer();
            char[] charArray = code.toCharArray();
            G_2.n("toCharArray(...)", charArray);
            kotlin.reflect.KProperty[] properties = LockCodeRequestFragment.delegatedProperties;
            // The cast assumes the session object is a SettingsStore; any other type throws
            // ClassCastException here.
            SettingsStore settings = (SettingsStore) fragment.getUserSession();
            // Index 5 of SettingsStore.properties selects the stored lock code; it must
            // stay aligned with that array's order.
            String storedHash = (String) settings.lockCodeHash.getValue(settings, SettingsStore.properties[5]);
            char[] charArray1;
            // A non-null String always takes this branch.
            if (storedHash instanceof String) {
                charArray1 = storedHash.toString().toCharArray();
            } else {
                charArray1 = new char[storedHash.length()];
                for (int i = 0; i < storedHash.length(); i++) {
                    charArray1[i] = storedHash.charAt(i);
                }
            }
            Charset charset = StandardCharsets.UTF_8;
            byte[] hashBytes = null;
            byte[] otherBytes = null;
            byte[] passwordBytes;
            Throwable error;
            // If this conversion throws, no byte arrays exist yet, so both wipes receive null and
            // wrapNullSafe turns them into harmless no-ops.
            try {
                passwordBytes = Bytes.from(charArray, charset).array();
            } catch (Throwable thrown) {
                error = thrown;
                Bytes.wrapNullSafe(hashBytes).mutable().secureWipe();
                Bytes.wrapNullSafe(otherBytes).mutable().secureWipe();
                throw error;
            }
            BCrypt.Result result;
            try {
                hashBytes = Bytes.from(charArray1, charset).array();
                // verify reads version, cost and salt from the stored hash and rehashes the typed
                // code with them for comparison.
                result = verifier.verify(passwordBytes, hashBytes);
            } catch (Throwable thrown) {
                error = thrown;
                // The swap moves the stored-hash bytes into otherBytes and the typed-code bytes
                // into hashBytes, so both are wiped before rethrowing. otherBytes is null if the
                // stored-hash conversion itself failed.
                otherBytes = hashBytes;
                hashBytes = passwordBytes;
                Bytes.wrapNullSafe(hashBytes).mutable().secureWipe();
                Bytes.wrapNullSafe(otherBytes).mutable().secureWipe();
                throw error;
            }
            // Wipe both byte buffers once verified.
            Bytes.wrapNullSafe(passwordBytes).mutable().secureWipe();
            Bytes.wrapNullSafe(hashBytes).mutable().secureWipe();
            // verified is true only when the recomputed hash equals the stored one; a wrong code
            // returns false and does not throw.
            return result.verified;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
