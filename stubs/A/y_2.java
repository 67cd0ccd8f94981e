// Stand-in for the API-29 helpers of androidx.core.text.PrecomputedTextCompat.Params (R8 name
// A.y_2): h(paint) makes an android.text.PrecomputedText.Params.Builder, q(builder) builds it.
package A;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class y_2 {
    private y_2() {
    }

    public static PrecomputedText.Params.Builder h(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static PrecomputedText.Params q(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
