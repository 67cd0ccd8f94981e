package app.update;

/**
 * The result of asking the app-update manager for the state of an update (the app's own copy of
 * Play's AppUpdateResult): {@link IdleResult} when no update is available, {@link UpdateInfoResult}
 * when one is available (with its update info), {@link ManagerResult} when an update was
 * downloaded and waits to be installed, {@link EmptyResult} while one is still downloading.
 */
public abstract class UpdateResult {
}
