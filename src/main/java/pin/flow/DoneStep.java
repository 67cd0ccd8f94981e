/*
 * Action with no payload, exposed as one shared INSTANCE built with kind 9 and extra 0.
 */
package pin.flow;

import app.activation2.Action;

public final class DoneStep extends Action {
   public static final DoneStep INSTANCE = new DoneStep(9, 0);

   public DoneStep(int kind, int extra) {
      super(kind, extra);
   }
}
