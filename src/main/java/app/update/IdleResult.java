/*
 * Stateless update result, shared through the single INSTANCE.
 */
package app.update;

public final class IdleResult extends UpdateResult {
   public static final IdleResult INSTANCE = new IdleResult();
}
