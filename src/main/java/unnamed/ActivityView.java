/*
 * Contract a screen implements so that code holding only this interface can launch intents, show
 * or hide progress and messages, report results and errors, refresh member lists and check
 * permissions.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public interface ActivityView {
      void startActivityIntent(Intent intent);
      int getRequestCode();
      Activity getActivity();
      void showProgress(String message, int min, int max);
      void finishView();
      void setResultCode(int result);
      void showErrorCode(int errorCode);
      void refreshView();
      void showMemberList(List data);
      void updateMemberList(List data);
      boolean isPermissionGranted(int permission);
      void showMessage(int resId, String message, int duration);
      void hideProgress();
}
