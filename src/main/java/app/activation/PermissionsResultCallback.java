/*
 * Handles the two activity results on the permissions screen, chosen by a case index. Index 0
 * receives the outcome of the READ_PHONE_STATE request. If granted, the prompt is dismissed; if
 * denied, the screen switches to its "missing permission" texts and icon. When no rationale can be
 * shown, the settings button is rewired to open app settings via PermissionsClickListener index 1.
 * Any other index runs on return from settings and dismisses the prompt only if the permission is
 * now held.
 */
package app.activation;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.material.button.MaterialButton;

import activityresult.ResultCallback;
import androidx.activity.result.ActivityResult;
import compat.ActivityPermissions;
import logging.LogFormatter;
import compat.AppUtils;
import resources.ResourceHelper;
import logging.Logger2;
import support.SupportUtils;

import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPermissionsFragment;

public final class PermissionsResultCallback implements ResultCallback {
    public final int caseIndex;
    public final ActivationPermissionsFragment permissionsFragment;

    public PermissionsResultCallback(ActivationPermissionsFragment activationPermissionsFragment, int i) {
        this.caseIndex = i;
        this.permissionsFragment = activationPermissionsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                AppUtils appUtils = ActivationPermissionsFragment.appUtils;
                Logger2.log(LogFormatter.format(this.permissionsFragment, "permissionActivityResultLauncher.RequestPermission", "isGranted: " + bool));
                // A granted permission dismisses the prompt at once and leaves the screen's text
                // unchanged.
                if (bool.booleanValue()) {
                    this.permissionsFragment.dismissPermissionPrompt();
                    return;
                }
                androidx.fragment.app.FragmentActivity permissionsState = this.permissionsFragment.getActivity();
                boolean showRationale = false;
                // With no attached activity the rationale stays false, so the denial is handled as
                // permanent.
                if (permissionsState != null) {
                    if (SupportUtils.isAtLeastTiramisu() || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.READ_PHONE_STATE")) {
                        showRationale = ActivityPermissions.shouldShowRationale(permissionsState, "android.permission.READ_PHONE_STATE");
                    }
                }
                // Without a rationale the permission can only be granted from the app settings
                boolean permanentlyDenied = !showRationale;
                // The title text is both set and announced, so screen reader users hear the
                // change.
                this.permissionsFragment.getBinding().title.setText(this.permissionsFragment.getFirebaseString("android_activation_permissions_title_missing"));
                this.permissionsFragment.getBinding().title.announceForAccessibility(this.permissionsFragment.getFirebaseString("android_activation_permissions_title_missing"));
                this.permissionsFragment.getBinding().message.setText(this.permissionsFragment.getFirebaseString("android_activation_permissions_message_missing"));
                this.permissionsFragment.getBinding().icon.setImageDrawable(ResourceHelper.getDrawable(this.permissionsFragment.requireContext(), 2131230921));
                // Only a permanent denial changes the button. After a denial that can still be
                // asked again, the button keeps its earlier label and action.
                if (permanentlyDenied) {
                    MaterialButton materialButton = this.permissionsFragment.getBinding().settingsButton;
                    materialButton.setText(this.permissionsFragment.getFirebaseString("android_activation_permissions_button_settings"));
                    materialButton.setOnClickListener(new PermissionsClickListener(this.permissionsFragment, 1));
                    return;
                }
                return;
            default:
                // The returned result data is not read. The outcome is decided only by checking
                // the permission again.
                ActivityResult resultData = (ActivityResult) obj;
                AppUtils appUtils2 = ActivationPermissionsFragment.appUtils;
                Logger2.log(LogFormatter.format(this.permissionsFragment, "settingsActivityResultLauncher.StartActivityForResult", "Invoked"));
                Context requireContext = this.permissionsFragment.requireContext();
                // If the permission is still missing after settings, nothing changes and the
                // missing-permission screen stays as it is.
                if (AppUtils.canReadPhoneState(requireContext)) {
                    this.permissionsFragment.dismissPermissionPrompt();
                    return;
                }
                return;
        }
    }
}
