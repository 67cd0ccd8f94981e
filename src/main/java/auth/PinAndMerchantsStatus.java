/*
 * Immutable pairing of a PinStatus with a merchant list, equal when the status byte and the list
 * both match.
 */
package auth;

import N3.G_2;

import java.util.ArrayList;
import java.util.List;

public final class PinAndMerchantsStatus {

    public final List merchantList;

    public final PinStatus pinStatus;

    /**
     * Takes an ArrayList but exposes it as List; the list is stored, not copied.
     */
    public PinAndMerchantsStatus(PinStatus pinStatus, ArrayList merchantList) {
        this.pinStatus = pinStatus;
        this.merchantList = merchantList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinAndMerchantsStatus)) {
            return false;
        }
        PinAndMerchantsStatus pinAndMerchantsStatus = (PinAndMerchantsStatus) obj;
        return G_2.b(this.pinStatus, pinAndMerchantsStatus.pinStatus) && G_2.b(this.merchantList, pinAndMerchantsStatus.merchantList);
    }

    public final int hashCode() {
        // Status contributes by its byte, matching PinStatus equality; the list hash depends on
        // the elements and their order.
        return this.merchantList.hashCode() + (Byte.hashCode(this.pinStatus.value) * 31);
    }

    public final String toString() {
        return "PinAndMerchantsStatus(pinStatus=" + this.pinStatus + ", merchantList=" + this.merchantList + ")";
    }
}
