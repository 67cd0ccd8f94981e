/*
 * Reacts to a rating choice in the home screen's rate-app flow. Both kinds first dispatch
 * OpenAppRate to the fragment's view model and log a rating_value analytics event that carries the
 * rating. Kind 0 then opens the app's store page through the market scheme, falls back to the web
 * store page when no app handles that, and reports NoWebBrowserApp if neither launches. Any other
 * kind composes a mailto link from the address and subject the fragment supplies, and reports
 * NoEmailApp if no mail app can take it.
 */
package app.home.listeners;

import N3.G_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.focus.PinBaseFragment;
import app.home.OpenAppRate;
import G1.v_2;
import kotlin.reflect.KProperty;
import K5.C_2;
import Y5.A_2;
import kotlin.Unit;
import no.ixmevex.mobile.mimebex.domain.model.NoEmailApp;
import no.ixmevex.mobile.mimebex.domain.model.NoWebBrowserApp;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeFragment;

public final class RateAppClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    /**
     * The chosen rating is sent unchanged as a long in the analytics bundle; it never affects
     * which branch runs.
     */
    public final int rating;
    /**
     * 0 selects the store branch; every other value selects the e-mail branch.
     */
    public final int kind;

    public RateAppClickListener(final HomeFragment fragment, final int rating, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
        this.rating = rating;
    }

    @Override
    public final void onClick(final View view) {
        final Object unit = Unit.INSTANCE;
        int kind = this.kind;
        final int rating = this.rating;
        final HomeFragment fragment = this.fragment;

        Object outcome;
        switch (kind) {
            case 0: {
                // Opens the store page, falling back to the web store
                KProperty[] properties = HomeFragment.bindingDelegates;
                G_2.o("this$0", fragment);
                fragment.getViewModel().dispatch(OpenAppRate.INSTANCE);
                final FirebaseAnalytics firebaseAnalytics = fragment.getAnalytics();
                G_2.o("firebaseAnalytics", firebaseAnalytics);
                final Bundle bundle = new Bundle();
                bundle.putLong("rating", rating);
                firebaseAnalytics.logEvent("rating_value", bundle);

                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, so the store activity starts in its
                // own task from the fragment's context.
                Intent intent = (new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.app"))).addFlags(0x10000000);
                G_2.n("addFlags(...)", intent);
                final Intent intent2 = intent;
                final Context context2 = fragment.W();

                // The launch is caught so that a failure can be tested for
                // ActivityNotFoundException and retried with the web link.
                try {
                    context2.startActivity(intent2);
                    outcome = unit;
                } catch (Throwable th2) {
                    outcome = G_2.x(th2);
                }


                final Throwable error = v_2.a(outcome);
                if (error != null) {
                    // Only a missing handler for the market scheme triggers the web fallback. Any
                    // other failure of the first launch goes straight to the outer else branch,
                    // with no second attempt.
                    if (error instanceof ActivityNotFoundException) {
                        intent = (new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"))).addFlags(0x10000000);
                        G_2.n("addFlags(...)", intent);
                        final Intent intent3 = intent;
                        final Context context3 = fragment.W();

                        try {
                            context3.startActivity(intent3);
                            outcome = unit;
                        } catch (Throwable th3) {
                            outcome = G_2.x(th3);
                        }


                        final Throwable error2 = v_2.a(outcome);
                        if (error2 != null)
                            if (error2 instanceof ActivityNotFoundException) {
                                // Reaching this point means neither the market link nor the web
                                // link found a handler.
                                NoWebBrowserApp event = NoWebBrowserApp.INSTANCE;
                                PinBaseFragment.handleError$default(fragment, event, null, null, 6);
                            } else {
                                C_2.n(A_2.g(intent3, "startActivityCompat", intent3.toUri(0)), error2);
                            }
                    } else {
                        C_2.n(A_2.g(intent2, "startActivityCompat", intent2.toUri(0)), error);
                    }
                }


                break;
            }
            default: {
                // Sends feedback by e-mail
                KProperty[] properties = HomeFragment.bindingDelegates;
                G_2.o("this$0", fragment);
                fragment.getViewModel().dispatch(OpenAppRate.INSTANCE);
                final FirebaseAnalytics firebaseAnalytics = fragment.getAnalytics();
                G_2.o("firebaseAnalytics", firebaseAnalytics);
                final Bundle bundle = new Bundle();
                bundle.putLong("rating", rating);
                firebaseAnalytics.logEvent("rating_value", bundle);
                // The address goes into the mailto link as it is; only the subject and the body
                // are percent-encoded below.
                String emailAddress = fragment.getFirebaseString("android_dialog_rate_app_email_address");
                String emailSubject = fragment.getFirebaseString("android_dialog_rate_app_email_subject");
                // Example: with Build.MODEL "M1" and SDK_INT 34 the body is "SampleApp:2.5.0
                // Device:M1 API:34". Uri.encode turns it into
                // "SampleApp%3A2.5.0%20Device%3AM1%20API%3A34", so colons and spaces cannot break
                // the query string.
                String sb = "SampleApp:2.5.0 Device:" + Build.MODEL + " API:" + Build.VERSION.SDK_INT;
                emailSubject = Uri.encode(emailSubject);
                sb = Uri.encode(sb);
                final StringBuilder emailBuilder = new StringBuilder();
                emailBuilder.append("mailto:");
                emailBuilder.append(emailAddress);
                emailBuilder.append("?subject=");
                emailBuilder.append(emailSubject);
                emailBuilder.append("&body=");
                emailBuilder.append(sb);
                sb = emailBuilder.toString();
                // SENDTO with mailto data matches only e-mail apps, so a missing handler means no
                // mail app and is reported as NoEmailApp.
                final Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse(sb));
                final Context context = fragment.W();

                try {
                    context.startActivity(emailIntent);
                    outcome = unit;
                } catch (Throwable th4) {
                    outcome = G_2.x(th4);
                }


                final Throwable error3 = v_2.a(outcome);
                if (error3 != null)
                    if (error3 instanceof ActivityNotFoundException) {
                        NoEmailApp event = NoEmailApp.INSTANCE;
                        PinBaseFragment.handleError$default(fragment, event, null, null, 6);
                    } else {
                        C_2.n(A_2.g(emailIntent, "startActivityCompat", emailIntent.toUri(0)), error3);
                    }


                break;
            }
        }

    }
}
