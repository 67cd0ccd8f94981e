/*
 * Immutable section header value for the home list, always of type HEADER, carrying blocked and
 * offline flags; the adapter uses isBlocked to choose the header's label and color.
 */
package app.home.listeners;

public final class HeaderItem extends HomeListItem {
    public final ItemType type;
    public final boolean isBlocked;
    /**
     * Kept in equals and hashCode but not read when the adapter binds a header.
     */
    public final boolean isOffline;

    public HeaderItem(boolean isBlocked, boolean isOffline) {
        ItemType type = ItemType.HEADER;
        this.type = type;
        this.isBlocked = isBlocked;
        this.isOffline = isOffline;
    }

    @Override
    public final ItemType getType() {
        return this.type;
    }

    public String toString() {
        return "Header(type=" + this.type + ", isBlocked=" + this.isBlocked + ", isOffline=" + this.isOffline + ")";
    }

    public int hashCode() {
        // Same field order as equals: type, then isBlocked, then isOffline.
        return Boolean.hashCode(this.isOffline) + B.f_2.i(this.isBlocked, this.type.hashCode() * 31, 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) obj;
        if (this.type != headerItem.type || this.isBlocked != headerItem.isBlocked || this.isOffline != headerItem.isOffline) {
            return false;
        }
        return true;
    }
}
