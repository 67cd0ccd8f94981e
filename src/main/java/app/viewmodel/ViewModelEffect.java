package app.viewmodel;

/** A one-shot output of a view model for its screen (a dialog, a prompt...). */
public interface ViewModelEffect {
}
