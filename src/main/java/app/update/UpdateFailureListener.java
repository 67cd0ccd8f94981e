/*
 * Failure callback that closes the coroutine channel with the exception as its cause, ending the
 * producer with that error.
 */
package app.update;

import kotlinx.coroutines.channels.ProducerScope;

import support.RuntimeHelpers;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureListener implements OnFailureListener {
   public final ProducerScope completer;

   public UpdateFailureListener(ProducerScope completer) {
      this.completer = completer;
   }

   @Override
   public final void onFailure(Exception exception) {
      RuntimeHelpers.checkNotNullParameter("exception", exception);
      this.completer.close(exception);
   }
}
