package pin.flow;

import app.activation2.Action;

public final class UnblockStep extends Action {
   /**
    * A payload-free action, used through its single shared INSTANCE.
    */
   public static final UnblockStep INSTANCE = new UnblockStep(9, 0);

   public UnblockStep(int kind, int extra) {
      super(kind, extra);
   }
}
