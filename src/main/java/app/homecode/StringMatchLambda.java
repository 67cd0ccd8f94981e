/*
 * Bundles three one-argument string functions chosen by caseId: two return a Boolean from N3.G_2.b
 * on the payload and either a string or a Pair's first element, and the third prepends the payload
 * to a string.
 */
package app.homecode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringMatchLambda extends Lambda implements Function1 {
    public final int caseId;
    public final String payload;

    public StringMatchLambda(int caseId, String payload) {
        super(1);
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        String str = this.payload;
        switch (caseId) {
            case 0:
                return Boolean.valueOf(N3.G_2.b((String) obj, str));
            case 1:
                {
                    kotlin.Pair pair = (kotlin.Pair) obj;
                    // Only the Pair's first element is checked; its second element plays no part.
                    return Boolean.valueOf(N3.G_2.b(pair.getFirst(), str));
                }
            default:
                {
                    String line = (String) obj;
                    // Plain prefix concatenation, e.g. payload "> " and "text" give "> text"; a
                    // null line appends the text null.
                    return str + line;
                }
        }
    }
}
