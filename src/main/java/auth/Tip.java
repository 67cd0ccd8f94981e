/*
 * Immutable content card with id, title, body, image URL, light and dark colors, link, position,
 * type and a dismissable flag. Equality and hash use every field. Because the fields are final,
 * withDismissible returns a copy in which only the flag changes.
 */
package auth;

import N3.G_2;

public final class Tip {

    public final String body;

    public final String hexColor;

    public final String hexColorDark;
    public final int id;

    public final String imgUrl;
    public final String title;
    public final String type;
    public final String url;

    public final int position;
    public final boolean dismissable;

    /**
     * The seven strings go through G_2.o; id, position and dismissable are primitives.
     */
    public Tip(int id, String title, String body, String imgUrl, String hexColor, String hexColorDark, String url, int position, String type, boolean dismissable) {
        G_2.o("title", title);
        G_2.o("body", body);
        G_2.o("imgUrl", imgUrl);
        G_2.o("hexColor", hexColor);
        G_2.o("hexColorDark", hexColorDark);
        G_2.o("url", url);
        G_2.o("type", type);
        this.id = id;
        this.title = title;
        this.body = body;
        this.imgUrl = imgUrl;
        this.hexColor = hexColor;
        this.hexColorDark = hexColorDark;
        this.url = url;
        this.position = position;
        this.type = type;
        this.dismissable = dismissable;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tip)) {
            return false;
        }
        Tip tip = (Tip) obj;
        return this.id == tip.id && G_2.b(this.title, tip.title) && G_2.b(this.body, tip.body) && G_2.b(this.imgUrl, tip.imgUrl) && G_2.b(this.hexColor, tip.hexColor) && G_2.b(this.hexColorDark, tip.hexColorDark) && G_2.b(this.url, tip.url) && this.position == tip.position && G_2.b(this.type, tip.type) && this.dismissable == tip.dismissable;
    }

    public final int hashCode() {
        int i = this.id;
        // Folds the fields in the same order equals checks them, with factor 31, so equal tips
        // hash alike.
        return Boolean.hashCode(this.dismissable) + k.I_2.c(this.type, B.f_2.h(this.position, k.I_2.c(this.url, k.I_2.c(this.hexColorDark, k.I_2.c(this.hexColor, k.I_2.c(this.imgUrl, k.I_2.c(this.body, k.I_2.c(this.title, Integer.hashCode(i) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Prints only the id, so two tips with the same id look identical in output even when
        // other fields differ.
        return k.I_2.g(new StringBuilder("Tip(id="), this.id, ")");
    }

    public static Tip withDismissible(Tip tip, boolean dismissable) {
        // Builds a new Tip and leaves the argument unchanged; all nine other fields carry over as
        // they are.
        return new Tip(tip.id, tip.title, tip.body, tip.imgUrl, tip.hexColor, tip.hexColorDark, tip.url, tip.position, tip.type, dismissable);
    }
}
