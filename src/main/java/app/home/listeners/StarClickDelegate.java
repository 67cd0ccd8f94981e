/*
 * Forwards each click, together with its view, to the wrapped star listener held in
 * onStarClickListener.
 */
package app.home.listeners;

import N3.G_2;

import android.view.View;

import kotlin.reflect.KProperty;
import app.biometric.StarClickListener;
import no.ixmevex.mobile.mimebex.ui.fragment.home.HomeFragment;

public final class StarClickDelegate implements View.OnClickListener {
    /**
     * Declared as View.OnClickListener but set from the constructor's StarClickListener, which
     * must therefore implement that interface.
     */
    public final View.OnClickListener onStarClickListener;
    public final int kind;

    public StarClickDelegate(StarClickListener starClickListener, int kind) {
        this.kind = kind;
        onStarClickListener = starClickListener;
    }

    @Override
    public final void onClick(View view) {
        KProperty[] properties;
        View.OnClickListener onStarClickListener = this.onStarClickListener;
        // All five branches have identical bodies, so any kind value, including negatives and
        // values above 3, forwards the click the same way.
        switch(this.kind) {
            case 0:
                properties = HomeFragment.bindingDelegates;
                G_2.o("$onStarClickListener", onStarClickListener);
                onStarClickListener.onClick(view);
                break;
            case 1:
                properties = HomeFragment.bindingDelegates;
                G_2.o("$onStarClickListener", onStarClickListener);
                onStarClickListener.onClick(view);
                break;
            case 2:
                properties = HomeFragment.bindingDelegates;
                G_2.o("$onStarClickListener", onStarClickListener);
                onStarClickListener.onClick(view);
                break;
            case 3:
                properties = HomeFragment.bindingDelegates;
                G_2.o("$onStarClickListener", onStarClickListener);
                onStarClickListener.onClick(view);
                break;
            default:
                properties = HomeFragment.bindingDelegates;
                G_2.o("$onStarClickListener", onStarClickListener);
                onStarClickListener.onClick(view);
        }

    }
}
