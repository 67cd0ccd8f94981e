package screens;

/**
 * The shared companion object of the app's screens (MainActivity.companion and others, merged into
 * one class): screens' helpers reach the screen's static side through it.
 */
public interface ScreenCompanion {
}
