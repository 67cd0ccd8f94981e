/*
 * Error for a code and text pair, storing message as "[code] text" and returning it from
 * getMessage; equality, hashing and toString use all three fields.
 */
package no.ixmevex.mobile.mimebex.domain.model;

import N3.G_2;

import androidx.appcompat.widget.h1_2;

import k.I_2;

public final class MimeBexAPIError extends BaseError {
    public final int errorCode;
    public final String errorMessage;
    public final String message;

    public MimeBexAPIError(int errorCode, String errorMessage) {
        // Example: 12 and "Bad input" give "[12] Bad input"; string concatenation turns a null
        // text into "null", so message is never null.
        String message = "[" + errorCode + "] " + errorMessage;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.message = message;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MimeBexAPIError)) {
            return false;
        }
        MimeBexAPIError mimeBexAPIError = (MimeBexAPIError) object;
        // Codes are compared first; the strings only when codes match, through G_2.b.
        if (this.errorCode != mimeBexAPIError.errorCode) {
            return false;
        }
        if (!G_2.b(this.errorMessage, mimeBexAPIError.errorMessage) || !G_2.b(this.message, mimeBexAPIError.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        // Built from all three fields equals compares, so equal errors produce the same hash.
        return this.message.hashCode() + I_2.c(this.errorMessage, Integer.hashCode(this.errorCode) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("MimeBexAPIError(errorCode=");
        sb2.append(this.errorCode);
        sb2.append(", errorMessage=");
        sb2.append(this.errorMessage);
        sb2.append(", message=");
        return h1_2.l(sb2, this.message, ")");
    }
}
