/*
 * Update result with no data; InstallStateHandler sends it for any install status other than 11.
 */
package app.update;

public final class EmptyResult extends UpdateResult {
}
