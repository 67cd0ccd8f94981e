/*
 * Handles the authentication view model's output through one callback whose kind picks the
 * behaviour. Kind 1 applies each AuthState to the screen and hands the state's error to a kind 0
 * handler. Kind 0 closes the screen after an error, locking the app first when the PIN is blocked.
 * Any other kind turns an entered Pin into a SubmitPin for the current request. Kind 1 reads and
 * replaces fragment.challenge, while the other kinds only read it. All kinds share pendingFlag and
 * the dialog fields with AuthClickListener and AuthResourceSupplier.
 */
package auth.handlers;

import A5.k_2;

import app.biometric.SecureKeyStore;
import app.biometric.NotificationIcon;

import app.focus.PinBaseFragment;

import logging.Logger2;

import N3.G_2;

import logging.LogFormatter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.View;

import java.util.regex.Pattern;

import no.ixmevex.mobile.mimebex.domain.model.PinBlockedError;
import no.ixmevex.mobile.mimebex.ui.activity.MainActivity;
import no.ixmevex.mobile.mimebex.ui.fragment.auth.AuthFragment;

import compat.AppUtils;

import kotlin.Unit;

import state.AppLockState;

import w3.b_2;

import auth.AuthRequest;
import auth.Pin;
import auth.Status;
import auth.viewmodel.AuthState;
import auth.viewmodel.SubmitPin;

import functions.l_2;

/**
 * Handles authentication state updates, errors and PIN submissions.
 */
public final class AuthStateHandler extends k_2 implements l_2 {
    /**
     * 0 = error handler taking a Throwable, 1 = state handler taking an AuthState, anything else =
     * PIN handler taking a Pin; the argument to n is cast to match, so a mismatched kind and
     * argument fail with a ClassCastException.
     */
    public final int kind;
    public final AuthFragment fragment;

    public AuthStateHandler(AuthFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object n(Object kt) {
        switch (kind) {
            case 0 -> {
                Throwable it = (Throwable) kt;
                G_2.o("it", it);
                // A blocked PIN disables the new-code shortcut, sets the global app lock and hands
                // an Intent for MainActivity to the fragment's a0 before the common teardown
                // below.
                if (it instanceof PinBlockedError) {
                    Object systemService = fragment.W().getApplicationContext().getSystemService(ShortcutManager.class);
                    G_2.n("getSystemService(...)", systemService);
                    ShortcutManager shortcutManager = (ShortcutManager) systemService;
                    shortcutManager.disableShortcuts(b_2.j("no.ixmevex.mobile.mimebex.shortcut_id.GET_NEW_CODE"));
                    AppLockState.INSTANCE.setLocked(true);
                    AppUtils appUtils = MainActivity.companion;
                    Context requireContext = fragment.W();
                    appUtils.getClass();
                    Intent intent = new Intent(requireContext, MainActivity.class);
                    fragment.a0(intent);
                }

                // This teardown runs for every error, blocked or not: dismiss the dialog, clear
                // the three dialog fields, then finish the activity.
                kotlin.reflect.KProperty[] $this$activityViewModels$iv = AuthFragment.bindingDelegates;
                final com.afollestad.materialdialogs.MaterialDialog dialogCurrent = fragment.dialog;
                if (dialogCurrent != null) {
                    dialogCurrent.dismiss();
                }
                fragment.dialogVisible = false;
                fragment.dialog = null;
                fragment.dialogCallback = null;
                fragment.requireActivity().finish();
                return Unit.INSTANCE;
            }
            case 1 -> {
                AuthState state = (AuthState) kt;
                Logger2.log(LogFormatter.format(fragment, "StateLiveData", state.toString()));
                AuthRequest request = state.request;
                AuthRequest challengeCurrent = fragment.challenge;
                // The header is filled only while the stored challenge still passes the G_2.b test
                // against AuthRequest.EMPTY and the incoming request does not, so it runs once,
                // when the first real request arrives.
                if (G_2.b(challengeCurrent, AuthRequest.EMPTY) && !G_2.b(request, AuthRequest.EMPTY)) {
                    fragment.getBinding5().merchantNameText.setText(request.merchantName);
                    fragment.getBinding5().titleText.announceForAccessibility(fragment.getFirebaseString("auth_title") + " " + request.merchantName);
                    View referenceLabel = fragment.getBinding5().referenceLabelText;
                    String firebaseString = fragment.getFirebaseString("accessibility_auth_ref_code");
                    // The spoken reference is built by dropping every non-digit and then putting a
                    // space after each remaining character, e.g. "AB-12 3" becomes "123" and then
                    // "1 2 3 ", which is then passed through I5.i_2.N1.
                    Pattern compile = Pattern.compile("[^\\d]");
                    G_2.n("compile(...)", compile);
                    String charSequence = request.requestReference;
                    G_2.o("input", charSequence);
                    String replaceAll = compile.matcher(charSequence).replaceAll("");
                    G_2.n("replaceAll(...)", replaceAll);
                    Pattern compile2 = Pattern.compile(".");
                    G_2.n("compile(...)", compile2);
                    String replaceAll2 = compile2.matcher(replaceAll).replaceAll("$0 ");
                    G_2.n("replaceAll(...)", replaceAll2);
                    referenceLabel.announceForAccessibility(firebaseString + " " + I5.i_2.N1(replaceAll2).toString());
                    fragment.getBinding5().referenceCodeText.setText(request.requestReference);
                    // The same digit spacing is repeated for the code view's content description,
                    // while the visible text keeps the unchanged reference.
                    View referenceCode = fragment.getBinding5().referenceCodeText;
                    Pattern compile3 = Pattern.compile("[^\\d]");
                    G_2.n("compile(...)", compile3);
                    String charSequence2 = request.requestReference;
                    String replaceAll3 = compile3.matcher(charSequence2).replaceAll("");
                    G_2.n("replaceAll(...)", replaceAll3);
                    Pattern compile4 = Pattern.compile(".");
                    G_2.n("compile(...)", compile4);
                    String replaceAll4 = compile4.matcher(replaceAll3).replaceAll("$0 ");
                    G_2.n("replaceAll(...)", replaceAll4);
                    referenceCode.setContentDescription(I5.i_2.N1(replaceAll4).toString());
                    // Format arguments for "auth_request_at": a single space, then the request's
                    // creation time formatted with the fragment's shared formatter.
                    String[] formatArgs = new String[2];
                    formatArgs[0] = " ";
                    formatArgs[1] = AuthFragment.dateTimeFormatter.format(request.createTime);
                    G_2.n("format(...)", formatArgs[1]);
                    fragment.getBinding5().requestTimeText.setText(fragment.formatFirebaseString("auth_request_at", formatArgs));
                }
                // This runs before fragment.challenge is replaced below, so the old status is
                // compared with the new one; moving the assignment above this block would stop the
                // toasts.
                if (!G_2.b(fragment.challenge.status, request.status)) {
                    Status status = request.status;
                    if (G_2.b(status, Status.CANCELLED)) {
                        SecureKeyStore.showToast(fragment.W(), NotificationIcon.infoIcon, fragment.getFirebaseString("auth_request_canceled"));
                    } else if (G_2.b(status, Status.EXPIRED)) {
                        SecureKeyStore.showToast(fragment.W(), NotificationIcon.infoIcon, fragment.getFirebaseString("auth_request_expired"));
                    } else if (G_2.b(status, Status.APPROVED)) {
                        SecureKeyStore.showToast(fragment.W(), NotificationIcon.successIcon, fragment.getFirebaseString("auth_request_approved"));
                    } else if (G_2.b(status, Status.DENIED)) {
                        SecureKeyStore.showToast(fragment.W(), NotificationIcon.infoIcon, fragment.getFirebaseString("auth_request_denied"));
                        // pendingFlag is set by AuthResourceSupplier's kind 0 deny action, so only
                        // a denial started there locks the app and hands MainActivity's Intent to
                        // a0; clearing the flag keeps a later DENIED state from doing it again.
                        if (fragment.pendingFlag) {
                            AppLockState.INSTANCE.setLocked(true);
                            AppUtils appUtils2 = MainActivity.companion;
                            Context requireContext2 = fragment.W();
                            appUtils2.getClass();
                            Intent intent2 = new Intent(requireContext2, MainActivity.class);
                            fragment.a0(intent2);
                            fragment.pendingFlag = false;
                        }
                    }
                }
                // The challenge is stored and the buttons are rewired only in this branch, so
                // repeated states for the same request keep the listeners and countdown already
                // set.
                if (!G_2.b(fragment.challenge, request)) {
                    fragment.challenge = request;
                    // While pending, deny and approve get AuthClickListener kinds 0 and 1 and the
                    // expiry countdown starts; otherwise deny becomes the kind 2 close action and
                    // approve gets AuthButtonListener(2), whose switch has no case 2 and so does
                    // nothing.
                    if (b_2.j(Status.PENDING).contains(fragment.challenge.status)) {
                        fragment.getBinding5().denyButton.setOnClickListener(new AuthClickListener(fragment, 0));
                        fragment.getBinding5().approveButton.setOnClickListener(new AuthClickListener(fragment, 1));
                        fragment.startExpirationCountdown();
                    } else {
                        fragment.getBinding5().denyButton.setOnClickListener(new AuthClickListener(fragment, 2));
                        fragment.getBinding5().approveButton.setOnClickListener(new AuthButtonListener(2));
                    }
                }
                Status status2 = request.status;
                status2.getClass();
                // Checked on every state, not only on a status change, so any state carrying a
                // terminal status closes the screen the same way the close button does.
                if (Status.TERMINAL_VALUES.contains(status2)) {
                    final com.afollestad.materialdialogs.MaterialDialog dialogCurrent2 = fragment.dialog;
                    if (dialogCurrent2 != null) {
                        dialogCurrent2.dismiss();
                    }
                    fragment.dialogVisible = false;
                    fragment.dialog = null;
                    fragment.dialogCallback = null;
                   fragment.requireActivity().finish();
                }
               // loadingCount counts outstanding loads, e.g. 2 shows the bar and 0 hides it.
               fragment.showProgressBar(state.loadingCount > 0);
                // A new kind 0 handler is passed so that an error in the state reaches the
                // blocked-PIN and teardown path above.
                AuthStateHandler errorHandler = new AuthStateHandler(fragment, 0);
                PinBaseFragment.handleError$default(fragment, state.error, null, errorHandler, 2);
                return Unit.INSTANCE;
            }
            default -> { // PIN submission handler
                Pin pin = (Pin) kt;
                G_2.o("pin", pin);
                kotlin.reflect.KProperty[] $this$activityViewModels$iv2 = AuthFragment.bindingDelegates;
                // The PIN is sent with the request id of the challenge that kind 1 last stored.
                fragment.getViewModel().dispatch(new SubmitPin(fragment.challenge.requestId, pin));
                return Unit.INSTANCE;
            }
        }
    }
}
