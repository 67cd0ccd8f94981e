/*
 * Sets the view's horizontal offset to each animated value of the ValueAnimator it listens to,
 * turning any Number into a float pixel offset. A value that is not a number leaves the view where
 * it is.
 */
package otpinput;

import android.animation.ValueAnimator;
import android.view.View;

/** Moves the shaken input sideways by the animated value (in pixels). */
public final class ShakeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int kind;

    public ShakeUpdateListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value instanceof Number) {
            view.setTranslationX(((Number) value).floatValue());
        }
    }
}
