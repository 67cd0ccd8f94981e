/*
 * Action with no payload, exposed as one shared INSTANCE built with kind 9 and extra 0.
 */
package pin.flow;

import app.activation2.Action;

public final class SetupPinStep extends Action {
   public static final SetupPinStep INSTANCE = new SetupPinStep(9, 0);

   public SetupPinStep(int kind, int extra) {
      super(kind, extra);
   }
}
