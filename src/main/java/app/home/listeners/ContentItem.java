/*
 * Immutable value for one account row in the home list, always of type CONTENT, holding an id,
 * blocked and offline flags, a name and details; equals and hashCode cover all six fields, so two
 * rows with the same data compare equal.
 */
package app.home.listeners;

import N3.G_2;

import androidx.appcompat.widget.h1_2;

import k.I_2;

public final class ContentItem extends HomeListItem {
    public final ItemType type;
    /**
     * The adapter returns this as the row's long id.
     */
    public final int id;
    public final boolean isBlocked;
    /**
     * When true, the adapter hides the status text and shows the unblock button with its offline
     * label.
     */
    public final boolean isOffline;
    public final String name;
    public final String details;

    public ContentItem(int id, boolean isBlocked, boolean isOffline, String name, String details) {
        ItemType type = ItemType.CONTENT;
        G_2.o("name", name);
        G_2.o("details", details);
        this.type = type;
        this.id = id;
        this.isBlocked = isBlocked;
        this.isOffline = isOffline;
        this.name = name;
        this.details = details;
    }

    @Override
    public final ItemType getType() {
        return this.type;
    }

    /**
     * Gives text such as Content(type=CONTENT, id=7, isBlocked=false, ...), with details last
     * before the closing parenthesis.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Content(type=");
        sb.append(this.type);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", isBlocked=");
        sb.append(this.isBlocked);
        sb.append(", isOffline=");
        sb.append(this.isOffline);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", details=");
        return h1_2.l(sb, this.details, ")");
    }

    public int hashCode() {
        // Built from the same six fields that equals compares, starting from type and mixing in
        // each of the others with multiplier 31.
        return this.details.hashCode() + I_2.c(this.name, B.f_2.i(this.isOffline, B.f_2.i(this.isBlocked, B.f_2.h(this.id, this.type.hashCode() * 31, 31), 31), 31), 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentItem)) {
            return false;
        }
        ContentItem contentItem = (ContentItem) obj;
        if (this.type != contentItem.type || this.id != contentItem.id || this.isBlocked != contentItem.isBlocked || this.isOffline != contentItem.isOffline || !G_2.b(this.name, contentItem.name) || !G_2.b(this.details, contentItem.details)) {
            return false;
        }
        return true;
    }
}
