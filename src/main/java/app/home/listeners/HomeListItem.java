/*
 * Base of HeaderItem and ContentItem; the adapter switches on their getType codes.
 */
package app.home.listeners;

public abstract class HomeListItem {

    public abstract ItemType getType();
}
