/*
 * Error value holding a numeric code and a text, with message fixed at construction as "[code]
 * text" and returned by getMessage; equals, hashCode and toString cover all three fields.
 */
package no.ixmevex.mobile.mimebex.domain.model;

import N3.G_2;

import androidx.appcompat.widget.h1_2;

import k.I_2;

public final class CommunicationError extends BaseError {
    public final int errorCode;
    public final String errorMessage;
    public final String message;

    public CommunicationError(int errorCode, String errorMessage) {
        // Example: code 503 and "Unavailable" give "[503] Unavailable"; a null text gives "[503]
        // null", so message is never null.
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
        if (!(object instanceof CommunicationError)) {
            return false;
        }
        CommunicationError communicationError = (CommunicationError) object;
        if (this.errorCode != communicationError.errorCode) {
            return false;
        }
        // Texts are compared through G_2.b, after the cheaper code check.
        if (!G_2.b(this.errorMessage, communicationError.errorMessage) || !G_2.b(this.message, communicationError.message)) {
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
        // Mixes the message hash with I_2.c over errorMessage and the code times 31, using the
        // same fields equals compares.
        return this.message.hashCode() + I_2.c(this.errorMessage, Integer.hashCode(this.errorCode) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CommunicationError(errorCode=");
        sb2.append(this.errorCode);
        sb2.append(", errorMessage=");
        sb2.append(this.errorMessage);
        sb2.append(", message=");
        return h1_2.l(sb2, this.message, ")");
    }
}
