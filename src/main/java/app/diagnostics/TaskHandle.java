package app.diagnostics;

/**
 * A running background task the screen keeps so it can cancel it (the unblock screen's offline
 * code countdown): a coroutine Job (K5.f0_2, kotlinx.coroutines.Job as R8 named it).
 */
public interface TaskHandle extends K5.f0_2 {
}
