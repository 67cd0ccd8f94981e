/*
 * Handles a tap on a home tip. The constructor's argument order picks the action: (host, tip) sets
 * kind 1 and (tip, host) sets kind 0. Kind 0 starts a VIEW intent for the tip's URL from a context
 * taken through the host, and turns a missing handler into a NoWebBrowserApp error on the host's
 * fragment. Any other kind dispatches HideTip with the tip's id to that fragment's view model.
 */
package app.home.listeners;

import N3.G_2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import G1.v_2;
import kotlin.reflect.KProperty;
import K5.C_2;
import Y5.A_2;
import app.focus.PinBaseFragment;
import app.home.HideTip;
import auth.Tip;
import kotlin.Unit;
import no.ixmevex.mobile.mimebex.domain.model.NoWebBrowserApp;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeCodeFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeCodeHost hostFragment;
    public final Tip tip;

    public ActionClickListener(HomeCodeHost hostFragment, Tip tip) {
        this.kind = 1;
        this.hostFragment = hostFragment;
        this.tip = tip;
    }

    public ActionClickListener(Tip tip, HomeCodeHost hostFragment) {
        this.kind = 0;
        this.tip = tip;
        this.hostFragment = hostFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Tip tip = this.tip;
        HomeCodeHost hostFragment = this.hostFragment;
        switch (kind) {
            case 0: {
                // Opens the tip's link in a browser
                G_2.o("$this_tip", tip);
                G_2.o("this$0", hostFragment);
                Intent it = new Intent("android.intent.action.VIEW", Uri.parse(tip.url));
                Context context = hostFragment.w.getContext();
                G_2.n("getContext(...)", context);
                Object t;
                // The launch is caught rather than let through, so a failed start cannot escape
                // the click handler; the outcome is checked below.
                try {
                    context.startActivity(it);
                    t = Unit.INSTANCE;
                } catch (Throwable th) {
                    t = G_2.x(th);
                }

                Throwable error = v_2.a(t);
                if (error != null) {
                    // ActivityNotFoundException means no installed app handles the VIEW intent for
                    // this URL. Only that case is shown to the user; other failures take the else
                    // branch.
                    if (error instanceof ActivityNotFoundException) {
                        NoWebBrowserApp event = NoWebBrowserApp.INSTANCE;
                        PinBaseFragment.handleError$default(hostFragment.fragment, event, null, null, 6);
                    } else {
                        C_2.n(A_2.g(it, "startActivityCompat", it.toUri(0)), error);
                    }
                }
                break;
            }
            default: {
                // Hides the tip
                final Tip tip2;
                final HomeCodeHost host2;
                G_2.o("this$0", hostFragment);
                G_2.o("$this_tip", tip);
                tip2 = tip;
                host2 = hostFragment;
                KProperty[] properties = HomeCodeFragment.bindingDelegates;
                int id = tip2.id;
                // The tip id tells the view model which tip to hide; the listener does nothing
                // more after dispatching.
                host2.fragment.getViewModel().dispatch(new HideTip(id));
                break;
            }
        }

    }
}
