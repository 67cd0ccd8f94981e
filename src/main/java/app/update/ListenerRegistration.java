/*
 * Wraps an InstallStateHandler. Each state update is forwarded to the handler first, and for
 * statuses 0, 5, 6 and 11 the wrapper then passes itself to taskSource.
 */
package app.update;

import com.google.android.play.core.install.InstallState;

import functions.Transformer;

import play.install.InstallStateListener;

public final class ListenerRegistration implements InstallStateListener {
   public final InstallStateListener delegate;
   public final Transformer taskSource;

   public ListenerRegistration(InstallStateHandler delegate, Transformer taskSource) {
      this.delegate = delegate;
      this.taskSource = taskSource;
   }

   @Override
   public final void onStateUpdated(InstallState state) {
      // Forwarding comes first, so the handler's result is sent before taskSource runs.
      this.delegate.onStateUpdated(state);
      switch (state.installStatus()) {
         case 0:
         case 5:
         case 6:
         case 11:
            // Hands over this wrapper, the same object that UpdateStateListener adds to the hub's
            // listeners.
            this.taskSource.apply(this);
            return;
         default:
      }
   }
}
