/*
 * Action with no payload, whose shared INSTANCE passes kind 10 where the other step actions pass
 * 9.
 */
package pin.flow;

import app.activation2.Action;

public final class ErrorStep extends Action {
   public static final ErrorStep INSTANCE = new ErrorStep(10, 0);

   public ErrorStep(int kind, int extra) {
      super(kind, extra);
   }
}
