/*
 * Action with no payload, exposed as one shared INSTANCE built with kind 9 and extra 0.
 */
package pin.flow;

import app.activation2.Action;

public final class OfflineStep extends Action {
   public static final OfflineStep INSTANCE = new OfflineStep(9, 0);

   public OfflineStep(int kind, int extra) {
      super(kind, extra);
   }
}
