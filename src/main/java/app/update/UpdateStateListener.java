package app.update;

import async.Completer;
import async.CompleterImpl;

import support.RuntimeHelpers;

import com.google.android.gms.tasks.OnSuccessListener;

import com.google.android.play.core.install.InstallException;

import appupdate.ListenerHub;
import appupdate.UpdateContext;
import appupdate.UpdateInfo;

public final class UpdateStateListener implements OnSuccessListener {
   public final Completer completer;
   public final UpdateContext manager;
   public final ListenerRegistration listener;

   public UpdateStateListener(Completer completer, UpdateContext manager, ListenerRegistration listener) {
      this.completer = completer;
      this.manager = manager;
      this.listener = listener;
   }

   @Override
   public final void onSuccess(Object result) {
      UpdateInfo info = (UpdateInfo)result;
      UpdateContext updateManager;
      switch (info.kind) {
         case 0:
            ((CompleterImpl)this.completer).complete(new InstallException(-2));
            return;
         case 1:
            RuntimeHelpers.setResult(this.completer, IdleResult.INSTANCE);
            ((CompleterImpl)this.completer).complete(null);
            return;
         case 2:
         case 3:
            if (info.status == 11) {
               RuntimeHelpers.setResult(this.completer, new ManagerResult(this.manager));
               ((CompleterImpl)this.completer).complete(null);
               return;
            } else {
               updateManager = this.manager;
               ListenerRegistration registration = this.listener;
               synchronized (this.manager) {
                  ListenerHub hub = updateManager.hub;
                  synchronized (hub) {
                     hub.logger.debug("registerListener");
                     if (registration == null) {
                        throw new NullPointerException("Registered Play Core listener should not be null.");
                     } else {
                        hub.listeners.add(registration);
                        hub.update();
                     }
                  }
               }

               RuntimeHelpers.setResult(this.completer, new UpdateInfoResult(this.manager, info));
               return;
            }
         default:
      }
   }
}
