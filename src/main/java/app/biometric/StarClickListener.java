package app.biometric;

import android.view.View;

/** The click listener of the rate-app stars (ActionClickListener is one). */
public interface StarClickListener extends View.OnClickListener {
}
