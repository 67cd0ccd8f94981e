/*
 * Holds the paint, text direction, break strategy and hyphenation frequency that define a text
 * layout, either given directly or copied from a platform PrecomputedText.Params. equals and
 * hashCode compare instances by value over the paint's text attributes. Two params built from
 * different TextPaint objects with the same settings and the same direction object therefore
 * compare equal.
 */
package text.bidi;

import A.y_2;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final int hyphenationFrequency;
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;

    /**
     * The fields are assigned on every API level; on 29 and above the arguments also pass through
     * the y_2 calls first.
     */
    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29)
            y_2.q(y_2.h(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));


        this.paint = paint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Reads all four values from the platform object, which exists only from API 28.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) obj;
        int otherBreakStrategy = other.breakStrategy;
        // A mismatch in either integer skips the paint comparison. Strings go through
        // TextUtils.equals and the typeface through a null check, so null values on both sides
        // count as equal.
        if (this.breakStrategy == otherBreakStrategy && this.hyphenationFrequency == other.hyphenationFrequency) {
            Paint paint = this.paint;
            float textSize = paint.getTextSize();
            Paint otherPaint = other.paint;
            if (textSize == otherPaint.getTextSize() && paint.getTextScaleX() == otherPaint.getTextScaleX()
                    && paint.getTextSkewX() == otherPaint.getTextSkewX() && paint.getLetterSpacing() == otherPaint.getLetterSpacing()
                    && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings())
                    && TextUtils.equals(paint.getFontVariationSettings(), otherPaint.getFontVariationSettings())
                    && paint.isElegantTextHeight() == otherPaint.isElegantTextHeight()
                    && paint.getFlags() == otherPaint.getFlags() && paint.getTextLocales().equals(otherPaint.getTextLocales())
                    && (paint.getTypeface() == null ? otherPaint.getTypeface() == null : paint.getTypeface().equals(otherPaint.getTypeface()))) {
                // The direction heuristic is compared by reference, so two distinct but equivalent
                // heuristic objects make the params unequal.
                return this.textDirection == other.textDirection;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Eleven values are hashed in a fixed order through ObjectsCompat.hash, which follows
        // Arrays.hashCode, so reordering them changes the resulting hashes. Font feature and
        // variation settings are compared in equals but are not hashed.
        Object[] values = new Object[11];
        Paint paint = this.paint;
        values[0] = paint.getTextSize();
        values[1] = paint.getTextScaleX();
        values[2] = paint.getTextSkewX();
        values[3] = paint.getLetterSpacing();
        values[4] = paint.getFlags();
        values[5] = paint.getTextLocales();
        values[6] = paint.getTypeface();
        values[7] = paint.isElegantTextHeight();
        // The two ints are boxed into Integer so that they fit the Object array.
        Integer strategy = this.breakStrategy;
        Integer frequency = this.hyphenationFrequency;
        values[8] = this.textDirection;
        values[9] = strategy;
        values[10] = frequency;
        return androidx.core.util.ObjectsCompat.hash(values);
    }

    @Override
    public final String toString() {
        Paint paint = this.paint;
        String textSize = "textSize=" + paint.getTextSize();
        String textScaleX = ", textScaleX=" + paint.getTextScaleX();
        String textSkewX = ", textSkewX=" + paint.getTextSkewX();
        String letterSpacing = ", letterSpacing=" + paint.getLetterSpacing();
        String elegantTextHeight = ", elegantTextHeight=" + paint.isElegantTextHeight();
        String textLocale = ", textLocale=" + paint.getTextLocales();
        String typeface = ", typeface=" + paint.getTypeface();
        String variationSettings = ", variationSettings=" + paint.getFontVariationSettings();
        String textDir = ", textDir=" + this.textDirection;
        String strategy = ", breakStrategy=" + this.breakStrategy;
        String frequency = ", hyphenationFrequency=" + this.hyphenationFrequency;
        // Yields a brace-enclosed, comma-separated list such as {textSize=14.0, textScaleX=1.0,
        // ...}; font feature settings are not printed.
        return "{" + textSize + textScaleX + textSkewX + letterSpacing + elegantTextHeight + textLocale + typeface
                + variationSettings + textDir + strategy + frequency + "}";
    }
}
