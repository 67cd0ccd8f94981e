/*
 * Update result that null-checks the given update context but keeps no reference to it.
 */
package app.update;

import support.RuntimeHelpers;

import appupdate.UpdateContext;

public final class ManagerResult extends UpdateResult {
   public ManagerResult(UpdateContext appUpdateManager) {
      RuntimeHelpers.checkNotNullParameter("appUpdateManager", appUpdateManager);
   }
}
