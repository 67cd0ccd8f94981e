/*
 * Install-state listener that turns each state update into a result on a coroutine channel. Status
 * 11 sends a ManagerResult for the held update context, and any other status sends an EmptyResult.
 * trySendBlocking may block the calling thread while the channel is full.
 */
package app.update;

import kotlinx.coroutines.channels.ProducerScope;

import support.RuntimeHelpers;

import com.google.android.play.core.install.InstallState;

import appupdate.UpdateContext;

import play.install.InstallStateListener;

public final class InstallStateHandler implements InstallStateListener {
   public final ProducerScope completer;
   public final UpdateContext manager;

   public InstallStateHandler(ProducerScope completer, UpdateContext manager) {
      this.completer = completer;
      this.manager = manager;
   }

   @Override
   public final void onStateUpdated(InstallState state) {
      if (state.installStatus() == 11) {
         kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.completer, new ManagerResult(this.manager));
      } else {
         kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(this.completer, new EmptyResult());
      }
   }
}
