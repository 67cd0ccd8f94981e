/*
 * Holds the views of the unblock offline-code screen: a continue button, a back button and three
 * numbered text views under a linear layout root. The constructor stores the arguments unchanged,
 * and getRoot returns the root.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the unblock offline-code screen.
 */
public class UnblockOfflineBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final MaterialButton continueButton;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView text1;
    public final AppCompatTextView text2;
    public final AppCompatTextView text3;

    public UnblockOfflineBinding(LinearLayoutCompat rootView, MaterialButton continueButton, AppCompatImageButton backButton, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.backButton = backButton;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
