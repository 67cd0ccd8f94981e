/*
 * Hashes a lock code with bcrypt version 2a at cost 12, using a fresh 16-byte random salt, and
 * returns the whole bcrypt string. It is a two-argument coroutine body: k builds a new instance
 * through o with the same code and runs r, which does the hashing.
 */
package app.lockcode;

import K5.A_2;

import N3.G_2;

import at.favre.lib.bytes.Bytes;
import at.favre.lib.crypto.bcrypt.BCrypt;
import at.favre.lib.crypto.bcrypt.LongPasswordStrategies;
import at.favre.lib.crypto.bcrypt.LongPasswordStrategy;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import kotlin.Unit;


public final class LockCodeEncryptor extends u5.h_2 {
    public final String code;

    public LockCodeEncryptor(String code, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.code = code;
    }

    @Override
    public final kotlin.coroutines.Continuation o(final Object scope, final kotlin.coroutines.Continuation completion) {
        return new LockCodeEncryptor(code, completion);
    }

    @Override
    public final Object k(final Object arg1, final Object arg2) {
        return ((LockCodeEncryptor) o((A_2) arg1, (kotlin.coroutines.Continuation) arg2)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(final Object obj) {
        G_2.u0(obj);
        BCrypt.Version version = BCrypt.Version.VERSION_2A;
        SecureRandom secureRandom = new SecureRandom();
        Objects.requireNonNull(version);
        // The strict strategy makes hashing fail on passwords longer than bcrypt accepts, instead
        // of silently truncating them.
        LongPasswordStrategy strategy = LongPasswordStrategies.strict(version);
        BCrypt.Hasher hasher = BCrypt.with(version, secureRandom, strategy);
        char[] charArray = this.code.toCharArray();
        G_2.n("toCharArray(...)", charArray);
        Charset charset = StandardCharsets.UTF_8;
        // It starts as null so the finally block can wipe safely even if the byte conversion
        // throws.
        byte[] passwordBytes = null;
        byte[] hash;
        try {
            passwordBytes = Bytes.from(charArray, charset).array();
            Random random = secureRandom;
            byte[] salt = new byte[16];
            random.nextBytes(salt);
            // Cost 12 means 2^12 = 4096 key-expansion rounds. The returned bytes hold version,
            // cost, salt and hash together, so the verifier needs nothing else.
            hash = hasher.hash(12, salt, passwordBytes);
        } finally {
            // Wipe the plain lock code bytes.
            Bytes.wrapNullSafe(passwordBytes).mutable().secureWipe();
        }
        // bcrypt output is plain ASCII, so decoding it as UTF-8 loses nothing.
        return new String(hash, charset);
    }
}
