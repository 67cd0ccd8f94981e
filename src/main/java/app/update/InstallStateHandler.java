package app.update;

import async.Completer;

import support.RuntimeHelpers;

import com.google.android.play.core.install.InstallState;

import appupdate.UpdateContext;

import play.install.InstallStateListener;

public final class InstallStateHandler implements InstallStateListener {
   public final Completer completer;
   public final UpdateContext manager;

   public InstallStateHandler(Completer completer, UpdateContext manager) {
      this.completer = completer;
      this.manager = manager;
   }

   @Override
   public final void onStateUpdated(InstallState state) {
      if (state.installStatus() == 11) {
         RuntimeHelpers.setResult(this.completer, new ManagerResult(this.manager));
      } else {
         RuntimeHelpers.setResult(this.completer, new EmptyResult());
      }
   }
}
