/*
 * Action with no payload, shared through INSTANCE, which is built with kind 9 and extra 0.
 */
package pin.flow;

import app.activation2.Action;

public final class ConfirmPinStep extends Action {
   public static final ConfirmPinStep INSTANCE = new ConfirmPinStep(9, 0);

   public ConfirmPinStep(int kind, int extra) {
      super(kind, extra);
   }
}
