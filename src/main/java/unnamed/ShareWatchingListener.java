/*
 * Turns share callbacks into one change signal. Each of the three handlers reduces its event to a
 * user id and a watching status. dispatchWatchingStatus logs that pair and notifies the SiteConfig
 * share-status listener, unless the pair equals the last one dispatched. That last pair is kept in
 * lastWatchingState, which all three handlers share.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.MeetingAttendeeBaseInfo;

public class ShareWatchingListener extends ShareNotifyAdapter {
   private WatchingStatusKey lastWatchingState;

   private void dispatchWatchingStatus(int userId, ShareWatchingStatus status) {
      WatchingStatusKey newState = new WatchingStatusKey(userId, status);
      // Drops the event when the new key equals the stored one. The key is replaced before the
      // listener runs.
      if (!newState.equals(this.lastWatchingState)) {
         this.lastWatchingState = newState;
         ErrorLogHelper.logError("BizConfShareListener", " dispatchWatchingShareStatus userId : " + userId + " , status : " + status);
         // The listener is optional; without one, the change is only logged.
         if (SiteConfig.getShareStatusListener() != null) {
            SiteConfig.getShareStatusListener().onShareStatusChanged();
         }

      }
   }

   public void onCurrentSharerInfoChanged(AuxSharer auxSharer) {
      if (auxSharer != null) {
         this.dispatchWatchingStatus(auxSharer.getUserId(), auxSharer.getWatchingStatus());
      }

   }

   public void onCurrentSharerStoppedActively(AuxSharer auxSharer) {
      if (auxSharer != null) {
         // A sharer who stops actively is always reported with status STOP, whatever its own
         // watching status is.
         this.dispatchWatchingStatus(auxSharer.getUserId(), ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP);
      }

   }

   public void onWatchingShareStatusChanged(ShareWatchingStatus shareWatchingStatus) {
      // This callback carries no user, so the id comes from the SDK's current sharer. When there
      // is no sharer, the event is ignored.
      MeetingAttendeeBaseInfo sharingUserInfo = NativeSDK.getConfShareApi().getSharingUserInfo();
      if (sharingUserInfo != null) {
         this.dispatchWatchingStatus(sharingUserInfo.getUserId(), shareWatchingStatus);
      }

   }
}
