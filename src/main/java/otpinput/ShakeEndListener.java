package otpinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Puts the shaken input back in place when the shake ends or is cancelled. */
public final class ShakeEndListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public ShakeEndListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setTranslationX(0f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setTranslationX(0f);
    }
}
