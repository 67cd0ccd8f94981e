package app.lockcode;

import K5.A_2;

import N3.G_2;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

import kotlin.Unit;

import functions.p_2;

/**
 * Hashes code with a new random 16-byte salt and returns the hash as text in the hasher's charset.
 */
public final class LockCodeEncryptor extends u5.h_2 implements p_2 {
    public final String code;

    public LockCodeEncryptor(String code, s5.e_2 completion) {
        super(2, completion);
        this.code = code;
    }

    @Override
    public final s5.e_2 o(final Object scope, final s5.e_2 completion) {
        // Each run gets a new instance carrying the same code.
        return new LockCodeEncryptor(code, completion);
    }

    @Override
    public final Object k(final Object arg1, final Object arg2) {
        return ((LockCodeEncryptor) o((A_2) arg1, (s5.e_2) arg2)).r(Unit.INSTANCE);
    }

    @Override
    public final Object r(final Object obj) {
        G_2.u0(obj);
        Charset defaultCharset = N0.f_2.a;
        N0.e_2 version = N0.e_2.g;
        SecureRandom secureRandom = new SecureRandom();
        Objects.requireNonNull(version);
        int versionLimit = version.d;
        N0.i_2 strategy = new N0.i_2(versionLimit);
        N0.b_2 hasher = new N0.b_2(version, secureRandom, strategy);
        char[] charArray = this.code.toCharArray();
        G_2.n("toCharArray(...)", charArray);
        Charset charset = hasher.a;
        byte[] passwordBytes = null;
        byte[] hash;
        try {
            passwordBytes = M0.b_2.H(charArray, charset).w;
            Random random = hasher.c;
            // A fresh salt each call, so hashing the same code twice gives different results.
            byte[] salt = new byte[16];
            random.nextBytes(salt);
            hash = hasher.a(M0.b_2.h0(salt).w, passwordBytes);
        } finally {
            // Wipe the plain lock code bytes.
            M0.b_2.i0(passwordBytes).J().j0();
        }
        // Decoded with the same charset that encoded the code.
        return new String(hash, charset);
    }
}
