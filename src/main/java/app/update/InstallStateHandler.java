package app.update;

import async.Completer;

import support.RuntimeHelpers;

import com.google.android.play.core.install.zza;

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
   public final void onStateUpdated(zza state) {
      if (state.a == 11) {
         RuntimeHelpers.setResult(this.completer, new ManagerResult(this.manager));
      } else {
         RuntimeHelpers.setResult(this.completer, new EmptyResult());
      }
   }
}
