package helpers;

/** The look of a toast: a success or an error message. */
public enum ToastStyle {
    SUCCESS,
    ERROR
}
