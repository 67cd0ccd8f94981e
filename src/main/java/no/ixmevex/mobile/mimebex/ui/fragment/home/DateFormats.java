/*
 * Provides a base fragment that shows a bottom sheet with a title, a subtitle and one row per
 * item, a PIN dialog helper, a lazily built BiometricPromptManager and two shared date-time
 * formatters. Subclasses override getTitle, getSubtitle and getItems. showInfoDialog reads them
 * through those getters each time it runs, so the empty defaults set in the constructor appear
 * only when a subclass overrides nothing. The lazy manager is built on first access and without
 * locking.
 */
package no.ixmevex.mobile.mimebex.ui.fragment.home;

import app.focus.PinBaseFragment;
import com.afollestad.materialdialogs.MaterialDialog;
import base.DismissListener;
import app.network.SystemLocale;
import sheet.BottomSheetHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import java.time.format.DateTimeFormatter;
import java.util.List;

import no.ixmevex.mobile.mimebex.R;

/**
 * Base class for bottom-sheet anomaly dialogs that have a title, subtitle and a list of items.
 */
public abstract class DateFormats extends app.focus.BiometricBaseFragment {
    public final String title;
    public final String subtitle;
    public final EmptyList items;
    public final Lazy bottomSheetLazy;
    /**
     * Formats as 24-hour time, then two-digit day, month and year joined by dots, in
     * SystemLocale.locale. longDateTimeFormat instead spells the month name out in that locale and
     * uses a four-digit year.
     */
    public static final DateTimeFormatter shortDateTimeFormat = DateTimeFormatter.ofPattern("HH:mm, dd.MM.yy", SystemLocale.locale);
    public static final DateTimeFormatter longDateTimeFormat = DateTimeFormatter.ofPattern("HH:mm, dd MMMM yyyy", SystemLocale.locale);

    public DateFormats(int layoutResId) {
        super(layoutResId);
        this.title = "";
        this.subtitle = "";
        this.items = EmptyList.INSTANCE;
        // NONE mode means no synchronization: the value is created on the first getValue call and
        // must be read from a single thread.
        this.bottomSheetLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new app.di.LazyBindingInit(this, 4));
    }

    /** The biometric prompt manager (bottomSheetLazy): whether biometry is available. */
    public final app.biometric.BiometricPromptManager getBiometryAvailability() {
        return (app.biometric.BiometricPromptManager) this.bottomSheetLazy.getValue();
    }

    /** The PIN dialog of the home tabs: the PIN goes to onPin, forgot PIN to onForgot. */
    public final void showPinCreationDialog(String title, kotlin.jvm.functions.Function1 onPin, Object onForgot, Object action,
                                            boolean cancellable, Object onDismiss) {
        // The cancellable flag is applied after showPinDialog returns, and only when the dialog
        // field is non-null. When it is null, the flag has no effect.
        app.focus.PinDialogHelper.showPinDialog(this, title, onPin, onForgot, onDismiss);
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
    }

    /**
     * The getters are not final, so a subclass supplies real content in place of the empty title,
     * subtitle and list set in the constructor.
     */
    public String getSubtitle() {
        return this.subtitle;
    }

    public List getItems() {
        return this.items;
    }

    public String getTitle() {
        return this.title;
    }

    public final void showInfoDialog() {
        Context context = requireContext();
        final MaterialDialog bottomSheetDialog = new MaterialDialog(context, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        y1.e0_2.l(bottomSheetDialog, viewLifecycleOwner);
        int layoutResId = R.layout.view_bottom_sheet_anomaly;
        boolean showCloseButton = true;
        BottomSheetHelper.setup(bottomSheetDialog, layoutResId, showCloseButton, showCloseButton, 50);
        View sheetRootView = BottomSheetHelper.getContentView(bottomSheetDialog);
        ConstraintLayout rootLayout = (ConstraintLayout) sheetRootView;
        // Id of the view whose lookup failed, reported in the exception below
        int missingId = R.id.btn_bottom_sheet_anomaly_close;

        // Lookups run in a fixed order: close button, items container, subtitle, then title.
        // missingId is advanced before each lookup, so when one returns null the exception below
        // names exactly that view.
        AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(sheetRootView, missingId);
        if (closeButton != null) {
            missingId = R.id.ll_bottom_sheet_anomaly_container;
            LinearLayoutCompat itemsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(sheetRootView, missingId);
            if (itemsContainer != null) {
                missingId = R.id.tv_bottom_sheet_anomaly_subtitle;
                TextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(sheetRootView, missingId);
                if (subtitle != null) {
                    missingId = R.id.tv_bottom_sheet_anomaly_title;
                    TextView title = (AppCompatTextView) ViewBindings.findChildViewById(sheetRootView, missingId);
                    if (title != null) {
                        title.setText(getTitle());
                        closeButton.setContentDescription(getFirebaseString("accessibility_close"));
                        closeButton.setOnClickListener(new DismissListener(bottomSheetDialog, 1));
                        subtitle.setText(getSubtitle());
                        // Clears the container first, so rows from the layout or from an earlier
                        // fill never remain beside the new ones.
                        itemsContainer.removeAllViews();
                        // Each element must be a String or the cast fails here. An empty list
                        // leaves the container empty, so the sheet shows only the title and
                        // subtitle.
                        for (String description : (List<String>) getItems()) {
                            LayoutInflater inflater = bottomSheetDialog.getLayoutInflater();
                            // rootLayout is passed only so the row's layout params are resolved.
                            // attachToRoot is false because the row is added to itemsContainer two
                            // lines below.
                            View inflatedView = inflater.inflate(R.layout.view_bottom_sheet_anomaly_item, rootLayout, false);
                            TextView descriptionTextView = (TextView) inflatedView.findViewById(R.id.tv_bottom_sheet_anomaly_item_description);
                            descriptionTextView.setText(description);
                            itemsContainer.addView(inflatedView);
                        }
                        // The sheet is shown only when all four views were found. Any missing view
                        // skips straight to the exception instead.
                        bottomSheetDialog.show();
                        return;
                    }
                }
            }
        }

        // getResourceName returns the full package, type and entry name of the id, so the message
        // identifies the layout entry that is absent.
        String customError = sheetRootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(customError));
    }
}
