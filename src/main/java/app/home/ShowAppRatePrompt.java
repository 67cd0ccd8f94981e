/*
 * A field-less Action whose single shared INSTANCE is built with arguments 2 and 0.
 */
package app.home;

import app.activation2.Action;

public final class ShowAppRatePrompt extends Action {
    public static final ShowAppRatePrompt INSTANCE = new ShowAppRatePrompt(2, 0);

    public ShowAppRatePrompt(int i, int j) {
        super(i, j);
    }
}
