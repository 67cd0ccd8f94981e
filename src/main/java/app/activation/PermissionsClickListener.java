/*
 * Click handler for the permissions screen, with the action chosen by a case index. Index 0
 * requests READ_PHONE_STATE through the fragment's single-permission launcher. Any other index
 * opens this app's system details settings through the settings launcher.
 */
package app.activation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import compat.AppUtils;

import no.ixmevex.mobile.mimebex.ui.fragment.activation.ActivationPermissionsFragment;

public final class PermissionsClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ActivationPermissionsFragment fragment;

    public PermissionsClickListener(ActivationPermissionsFragment activationPermissionsFragment, int i) {
        this.caseIndex = i;
        this.fragment = activationPermissionsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                AppUtils appUtils = ActivationPermissionsFragment.appUtils;
                this.fragment.singlePermissionLauncher.launch("android.permission.READ_PHONE_STATE");
                return;
            default:
                AppUtils appUtils2 = ActivationPermissionsFragment.appUtils;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI aims the settings screen at this app's own details page.
                intent.setData(Uri.fromParts("package", this.fragment.requireActivity().getPackageName(), null));
                this.fragment.settingsLauncher.launch(intent);
                return;
        }
    }
}
