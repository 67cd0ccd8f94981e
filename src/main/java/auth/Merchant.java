/*
 * Immutable merchant record of id, status byte, name and details, equal only when all four match.
 */
package auth;

import N3.G_2;

public final class Merchant {

    /**
     * Sentinel with id and status both -1, so isActive is false for it.
     */
    public static final Merchant UNKNOWN = new Merchant(-1, (byte) -1, "", "");

    public final String details;
    public final int id;

    public final String name;
    public final byte status;

    public Merchant(int id, byte status, String name, String details) {
        // name and details go through G_2.o; id and status are primitives.
        G_2.o("name", name);
        G_2.o("details", details);
        this.id = id;
        this.status = status;
        this.name = name;
        this.details = details;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Merchant)) {
                return false;
            }
            Merchant merchant = (Merchant) obj;
            if (this.id != merchant.id || this.status != merchant.status
                    || !G_2.b(this.name, merchant.name)
                    || !G_2.b(this.details, merchant.details)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Folds id, status, name and details in that order with factor 31, the same fields equals
        // compares.
        return this.details.hashCode()
                + k.I_2.c(this.name,
                ((Byte.hashCode(this.status) + (Integer.hashCode(this.id) * 31)) * 31), 31);
    }

    public final boolean isActive() {
        // Only status 1 counts as active; 0, -1 or any other byte does not.
        return this.status == 1;
    }

    public final String toString() {
        return "Merchant(id=" + this.id + ", status=" + ((int) this.status) + ", name=" + this.name
                + ", details=" + this.details + ")";
    }
}
