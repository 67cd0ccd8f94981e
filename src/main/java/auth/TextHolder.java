/*
 * Holds one string, stored unchecked, with identity equality only.
 */
package auth;

public final class TextHolder {

    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
