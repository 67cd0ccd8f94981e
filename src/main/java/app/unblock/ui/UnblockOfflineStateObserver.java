/*
 * Turns pin-flow State updates into screen changes for two fragments, selected by variant. Variant
 * 0 treats the target as an UnblockOfflineFragment. It shows a new offline code with spaced-out
 * accessibility text, an expiry label and a countdown, then navigates and forwards errors. Any
 * other variant treats the target as an UnblockFragment and only toggles its progress bar. n()
 * forwards to handleState, whose switch does the real dispatch.
 */
package app.unblock.ui;

import K5.C_2;

import N3.G_2;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.focus.PinBaseFragment;

import auth.UnblockOtp;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import k.I_2;

import logging.LogFormatter;

import navigation.Messages;

import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockFragment;
import no.ixmevex.mobile.mimebex.ui.fragment.unblock.UnblockOfflineFragment;

import kotlin.Unit;

import pin.flow.NextScreen;
import pin.flow.State;

import u2.a_2;

public final class UnblockOfflineStateObserver extends A5.k_2 implements functions.l_2 {
    // Selects which fragment's state handling this instance runs.
    public final int variant;
    public final PinBaseFragment target;

    public UnblockOfflineStateObserver(PinBaseFragment pinBaseFragment, int i) {
        super(1);
        this.variant = i;
        this.target = pinBaseFragment;
    }

    @Override // z5.l_2
    public final Object n(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                handleState((State) obj);
                return unit;
            default:
                handleState((State) obj);
                return unit;
        }
    }

    public final void handleState(State state) {
        int length;
        int i = this.variant;
        PinBaseFragment pinBaseFragment = this.target;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if a variant-0 instance was built with
                // another kind of PinBaseFragment.
                UnblockOfflineFragment unblockOfflineFragment = (UnblockOfflineFragment) pinBaseFragment;
                C_2.k(LogFormatter.format(unblockOfflineFragment, "StateLiveData", state.toString()));
                // The display, announcement and countdown are rebuilt only when the OTP differs
                // from the stored offlineState. Repeated emissions of the same code therefore
                // neither restart the timer nor announce it again.
                if (!G_2.b(unblockOfflineFragment.offlineState, state.unblockOtp)) {
                    UnblockOtp unblockOtp = state.unblockOtp;
                    // Stored first because the remaining time below is read from
                    // offlineState.validTill.
                    unblockOfflineFragment.offlineState = unblockOtp;
                    AppCompatTextView appCompatTextView = unblockOfflineFragment.getBinding().tvFragmentUnblockOfflineCode;
                    String strM1 = unblockOtp.value;
                    if (strM1.length() == 9) {
                        // groups the nine-character code in blocks of three
                        int length2 = strM1.length();
                        // Rounds the chunk count up; this branch only runs for length 9, so the
                        // count is always 3.
                        int i3 = length2 % 3 == 0 ? length2 / 3 : (length2 / 3) + 1;
                        ArrayList arrayList2 = new ArrayList(i3);
                        for (int i4 = 0; i4 < i3 && (i4 >= 0 && i4 < length2); i4++) {
                            int i5 = i4 * 3;
                            int i6 = i5 + 3;
                            // Clamps the last chunk's end to the string length. For nine
                            // characters every end (3, 6, 9) already fits, so "123456789" yields
                            // "123", "456" and "789".
                            if (i6 >= 0 && i6 <= length2) {
                                length = i6;
                            } else {
                                length = length2;
                            }
                            CharSequence charSequenceSubSequence = strM1.subSequence(i5, length);
                            G_2.o("it", charSequenceSubSequence);
                            arrayList2.add(charSequenceSubSequence.toString());
                        }
                        strM1 = I5.i_2.N1(q5.l_2.I(arrayList2, " ", null, null, null, 62)).toString();
                    }
                    // Values of any other length are shown exactly as received.
                    appCompatTextView.setText(strM1);
                    Pattern patternCompile = Pattern.compile("[^\\d]");
                    G_2.n("compile(...)", patternCompile);
                    String str = state.unblockOtp.value;
                    G_2.o("input", str);
                    // Strips every non-digit, then the "." pattern's "$0 " replacement adds a
                    // space after each remaining digit; e.g. "12A-34" becomes "1234", then "1 2 3
                    // 4 ", before N1 and setContentDescription.
                    String strReplaceAll = patternCompile.matcher(str).replaceAll("");
                    G_2.n("replaceAll(...)", strReplaceAll);
                    Pattern patternCompile2 = Pattern.compile(".");
                    G_2.n("compile(...)", patternCompile2);
                    String strReplaceAll2 = patternCompile2.matcher(strReplaceAll).replaceAll("$0 ");
                    G_2.n("replaceAll(...)", strReplaceAll2);
                    appCompatTextView.setContentDescription(I5.i_2.N1(strReplaceAll2).toString());
                    String firebaseString = unblockOfflineFragment.getFirebaseString("accessibility_offline_unblock_code");
                    Pattern patternCompile3 = Pattern.compile("[^\\d]");
                    G_2.n("compile(...)", patternCompile3);
                    // Repeats the same digit spacing for the announcement, which is prefixed with
                    // the accessibility_offline_unblock_code text and a space.
                    String strReplaceAll3 = patternCompile3.matcher(str).replaceAll("");
                    G_2.n("replaceAll(...)", strReplaceAll3);
                    Pattern patternCompile4 = Pattern.compile(".");
                    G_2.n("compile(...)", patternCompile4);
                    String strReplaceAll4 = patternCompile4.matcher(strReplaceAll3).replaceAll("$0 ");
                    G_2.n("replaceAll(...)", strReplaceAll4);
                    appCompatTextView.announceForAccessibility(firebaseString + " " + I5.i_2.N1(strReplaceAll4).toString());
                    String firebaseString2 = unblockOfflineFragment.getFirebaseString("unblock_offline_expires_in");
                    // Seconds left until validTill, narrowed to int; e.g. validTill 150 s after
                    // now gives 150, and an expired code gives a negative value.
                    int epochSecond = (int) (unblockOfflineFragment.offlineState.validTill.getEpochSecond() - Instant.now().getEpochSecond());
                    // The remaining seconds become milliseconds since the epoch, e.g. 150 becomes
                    // Date(150000), and TIME_FORMAT renders that instant as the time left.
                    String strFormat = UnblockOfflineFragment.TIME_FORMAT.format(new Date(epochSecond * 1000L));
                    TextView textView = unblockOfflineFragment.getBinding().tvFragmentUnblockOfflineCodeExpire;
                    String strConcat2 = I_2.f(firebaseString2, " ", strFormat);
                    // createStyledText gets the label's length, the highlight colour unboxed from
                    // its Number, and the full label-plus-time text.
                    textView.setText(unblockOfflineFragment.createStyledText(firebaseString2.length(), ((Number) unblockOfflineFragment.highlightColor.getValue()).intValue(), strConcat2));
                    AppCompatTextView appCompatTextView2 = unblockOfflineFragment.getBinding().tvFragmentUnblockOfflineCodeExpire;
                    G_2.n("tvFragmentUnblockOfflineCodeExpire", appCompatTextView2);
                    unblockOfflineFragment.announceCountdown(appCompatTextView2, firebaseString2, epochSecond);
                    kotlinx.coroutines.Job countdownJob = unblockOfflineFragment.countdownTimer;
                    // Cancels the previous countdown job before its reference is replaced below;
                    // otherwise that job would keep running with no way to reach it from here.
                    if (countdownJob != null) {
                        countdownJob.cancel(null);
                    }
                    unblockOfflineFragment.countdownTimer = G_2.W(a_2.j(unblockOfflineFragment.w()), null, null, new OfflineCodeCountdown(epochSecond, unblockOfflineFragment, firebaseString2, null), 3);
                }
                NextScreen nextScreen = state.nextScreen;
                int ordinal = nextScreen.ordinal();
                // Navigation runs on every update, even when the code is unchanged. Ordinal 3 pops
                // to a fixed destination, ordinal 2 is ignored, and every other ordinal is only
                // logged through C_2.H with the nextScreen value.
                if (ordinal == 3) {
                    Messages.popTo(unblockOfflineFragment.getNavController(), 2131362632);
                } else if (ordinal != 2) {
                    C_2.H(LogFormatter.format(unblockOfflineFragment, "StateLiveData", "UnblockOfflineFragment nextScreen: " + nextScreen));
                }
                // Errors are forwarded on every update too, here without the callback that
                // PinCreateStateObserver supplies.
                PinBaseFragment.handleError$default(unblockOfflineFragment, state.error, null, null, 6);
                break;
            default:
                UnblockFragment unblockFragment = (UnblockFragment) pinBaseFragment;
                C_2.k(LogFormatter.format(unblockFragment, "StateLiveData", state.toString()));
                // Any positive counter passes true; e.g. 2 passes true and 0 passes false.
                boolean inProgress = state.workInProgressCounter > 0;
                // forces UnblockFragment's static initialization
                int i7 = UnblockFragment.DEFAULT_STATE;
                unblockFragment.showProgressBar(inProgress);
                break;
        }
    }
}
