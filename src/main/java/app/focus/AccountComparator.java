/*
 * Sets one Typeface on the paint both when text is drawn and when it is measured, so the layout
 * and the drawn glyphs agree.
 */
package app.focus;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/** A span that draws its text in the given typeface. */
public final class AccountComparator extends MetricAffectingSpan {
    public final Typeface typeface;

    public AccountComparator(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Both overrides share this helper. Setting the typeface only in updateDrawState would lay the
     * text out with the old font's metrics.
     */
    private void apply(Paint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        apply(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        apply(textPaint);
    }
}
