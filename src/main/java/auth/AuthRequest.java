/*
 * Immutable value describing one request: id, merchant name, browser name, reference, creation and
 * expiry times, and a Status. Equality covers all seven fields, and hashing folds the same fields,
 * so equal requests hash alike. EMPTY gives a placeholder with blank strings and epoch times.
 */
package auth;

import N3.G_2;

import java.time.ZonedDateTime;

public final class AuthRequest {

    public static final AuthRequest EMPTY;
    public static final java.time.LocalTime CUTOFF_TIME;

    public final ZonedDateTime createTime;

    public final ZonedDateTime expireTime;

    public final String requestId;

    public final String merchantName;

    public final String requestReference;

    public final Status status;

    public final String browserName;

    static {
        // Time of day 19:00, with no date or zone attached.
        CUTOFF_TIME = java.time.LocalTime.of(19, 0);
        ZonedDateTime parse = ZonedDateTime.parse("1970-01-01T00:00:00Z");
        G_2.n("parse(...)", parse);
        ZonedDateTime parse2 = ZonedDateTime.parse("1970-01-01T00:00:00Z");
        G_2.n("parse(...)", parse2);
        // Both times are the epoch, and the status value is empty, which matches none of the named
        // Status constants.
        EMPTY = new AuthRequest("", "", "", "", parse, parse2, new Status(""));
    }

    public AuthRequest(String requestId, String merchantName, String browserName, String requestReference,
                       ZonedDateTime createTime, ZonedDateTime expireTime, Status status) {
        // Only the four strings pass through G_2.o; createTime, expireTime and status are stored
        // as given.
        G_2.o("requestId", requestId);
        G_2.o("merchantName", merchantName);
        G_2.o("browserName", browserName);
        G_2.o("requestReference", requestReference);
        this.requestId = requestId;
        this.merchantName = merchantName;
        this.browserName = browserName;
        this.requestReference = requestReference;
        this.createTime = createTime;
        this.expireTime = expireTime;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise any differing field gives false.
        if (this != obj) {
            if (!(obj instanceof AuthRequest)) {
                return false;
            }
            AuthRequest authRequest = (AuthRequest) obj;
            if (!G_2.b(this.requestId, authRequest.requestId) || !G_2.b(this.merchantName, authRequest.merchantName)
                    || !G_2.b(this.browserName, authRequest.browserName) || !G_2.b(this.requestReference, authRequest.requestReference)
                    || !G_2.b(this.createTime, authRequest.createTime) || !G_2.b(this.expireTime, authRequest.expireTime)
                    || !G_2.b(this.status, authRequest.status)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // status contributes through status.value, matching Status equality, which compares only
        // that string.
        return this.status.value.hashCode()
                + ((this.expireTime.hashCode()
                + ((this.createTime.hashCode()
                + k.I_2.c(this.requestReference, k.I_2.c(this.browserName, k.I_2.c(this.merchantName, this.requestId.hashCode() * 31, 31), 31), 31))
                * 31))
                * 31);
    }

    public final String toString() {
        // String fields are printed in single quotes; times and status are printed bare.
        return "AuthRequest(requestId='" + this.requestId + "', merchantName='" + this.merchantName + "', browserName='"
                + this.browserName + "', requestReference='" + this.requestReference + "', createTime=" + this.createTime
                + ", expireTime=" + this.expireTime + ", status=" + this.status + ")";
    }
}
