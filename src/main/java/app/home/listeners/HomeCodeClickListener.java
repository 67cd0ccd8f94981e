/*
 * Handles clicks on the code screen, one class covering three buttons chosen by kind: 0 forwards
 * to the fragment's action handler, 1 copies the current code to the clipboard and confirms with a
 * toast, and any other kind asks the view model for a new code.
 */
package app.home.listeners;

import N3.G_2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment;

import app.biometric.NotificationIcon;
import app.biometric.SecureKeyStore;
import app.home.GetNewCodeRequest;
import app.preferences2.SettingsStore;
import logging.Logger2;
import logging.LogFormatter;

/** Click handling of the code screen; kind selects the action. */
public final class HomeCodeClickListener implements View.OnClickListener {
  public final int kind;
  public final HomeCodeFragment fragment;

  public HomeCodeClickListener(HomeCodeFragment homeCodeFragment, int kind) {
    this.kind = kind;
    this.fragment = homeCodeFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        kotlin.reflect.KProperty[] delegates = HomeCodeFragment.bindingDelegates;
        G_2.o("this$0", this.fragment);
        this.fragment.onActionClicked();
        break;
      case 1:
        kotlin.reflect.KProperty[] delegates2 = HomeCodeFragment.bindingDelegates;
        HomeCodeFragment homeCodeFragment = this.fragment;
        G_2.o("this$0", homeCodeFragment);
        try {
          // A SecurityException from the clipboard is logged and swallowed; a null clipboard skips
          // copying.
          ClipboardManager clipboardManager = (ClipboardManager) homeCodeFragment.secondaryViewModelLazy.getValue();
          if (clipboardManager != null) {
            String accessCode = homeCodeFragment.accountState.value;
            // The code serves as both the clip label and the clip text.
            clipboardManager.setPrimaryClip(ClipData.newPlainText(accessCode, accessCode));
          }
        } catch (SecurityException e) {
          Logger2.error(LogFormatter.format(homeCodeFragment, "setPrimaryClip", "SecurityException"), e);
        }
        // The confirmation toast runs on every path of this case, including after a caught
        // exception or a null clipboard.
        SecureKeyStore.showToast(homeCodeFragment.W(), NotificationIcon.successIcon, homeCodeFragment.getFirebaseString("home_code_code_copied"));
        break;
      default:
        kotlin.reflect.KProperty[] delegates3 = HomeCodeFragment.bindingDelegates;
        G_2.o("this$0", this.fragment);
        // Biometry is requested only if authentication is possible and the user setting is on;
        // with && the setting is not read when canAuthenticate is false.
        this.fragment.getViewModel().dispatch(new GetNewCodeRequest(this.fragment.getBiometricHelper().canAuthenticate() && ((SettingsStore) this.fragment.getUserSession()).isUseBiometry()));
        break;
    }
  }
}
