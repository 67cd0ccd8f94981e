/*
 * Update result carrying the UpdateInfo; the update context is only null-checked, not kept.
 */
package app.update;

import support.RuntimeHelpers;

import appupdate.UpdateContext;
import appupdate.UpdateInfo;

public final class UpdateInfoResult extends UpdateResult {
   public final UpdateInfo updateInfo;

   public UpdateInfoResult(UpdateContext appUpdateManager, UpdateInfo updateInfo) {
      RuntimeHelpers.checkNotNullParameter("appUpdateManager", appUpdateManager);
      RuntimeHelpers.checkNotNullParameter("updateInfo", updateInfo);
      this.updateInfo = updateInfo;
   }
}
