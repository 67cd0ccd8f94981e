package app.update;

import async.Completer;
import async.CompleterImpl;

import support.RuntimeHelpers;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureListener implements OnFailureListener {
   public final Completer completer;

   public UpdateFailureListener(Completer completer) {
      this.completer = completer;
   }

   @Override
   public final void onFailure(Exception exception) {
      RuntimeHelpers.checkNotNullParameter("exception", exception);
      ((CompleterImpl)this.completer).complete(exception);
   }
}
