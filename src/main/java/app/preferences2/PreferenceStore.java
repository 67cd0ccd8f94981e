/*
 * Adds no members of its own beyond those of PreferenceReader.
 */
package app.preferences2;

public interface PreferenceStore extends PreferenceReader {
}
