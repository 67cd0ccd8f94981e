/*
 * Makes a keyset's primary entry usable as a single Primitive. Each transform runs the primary
 * primitive and prefixes its output with a copy of the primary entry's prefix. holder must be set,
 * as the factory does, before transform is called.
 */
package app.crypto.wrap;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import keyset.PrimitiveSet;

import common.SafeParcelReader;

import primitives.Primitive;
import primitives.PrimitiveEntry;

public final class PrimitiveWrapper implements Primitive {
    public PrimitiveSet holder;

    // Prepends the primary entry's prefix to the output of the primary primitive
    @Override
    public final byte[] transform(byte[] input, byte[] extra) throws GeneralSecurityException {
        byte[] prefix = ((PrimitiveEntry) this.holder.primary).prefix;
        if (prefix == null) {
            prefix = null;
        } else {
            prefix = Arrays.copyOf(prefix, prefix.length);
        }
        return SafeParcelReader.concat(prefix, ((Primitive) ((PrimitiveEntry) this.holder.primary).primitive).transform(input, extra));
    }
}
