package app.viewmodel;

/** An input sent to a view model (a user action or a lifecycle step). */
public interface ViewModelEvent {
}
