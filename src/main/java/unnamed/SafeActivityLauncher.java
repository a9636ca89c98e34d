/*
 * Implements ActivityHelper by wrapping activity starts and window flag changes in null checks and
 * catch blocks that log a warning instead of throwing. The text methods pass straight through to
 * StringHelper. The two start methods report success as a boolean.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

public class SafeActivityLauncher implements ActivityHelper {
  private static final String TAG = "ru";

  @Override
  public boolean startActivitySafely(Context cn, Intent it) {
    if (cn == null) {
      ErrorLogHelper.logWarning(TAG, " safeStartActivity context is null ");
      return false;
    }
    // Any exception from startActivity, such as an intent that no activity can handle, is logged
    // and turned into false.
    try {
      cn.startActivity(it);
      return true;
    } catch (Exception e) {
      ErrorLogHelper.logWarning(TAG, " safeStartActivity error : " + e);
      return false;
    }
  }

  @Override
  public String encodeText(String s) {
    return StringHelper.encodeText(s);
  }

  @Override
  public void enableScreenshots(Activity activity) {
    // Clearing FLAG_SECURE lets the window be captured in screenshots again; a null activity lands
    // in the catch and is only logged.
    try {
      activity
        .getWindow()
        .clearFlags(
          WindowManager.LayoutParams.FLAG_SECURE);
    } catch (Exception e) {
      ErrorLogHelper.logWarning(TAG, "enableScreenShots failed : " + e);
    }
  }

  @Override
  public String decodeText(String s) {
    return StringHelper.decodeText(s);
  }

  @Override
  public void disableScreenshots(Activity activity) {
    // Passing FLAG_SECURE as both value and mask sets only that bit and leaves the window's other
    // flags unchanged.
    try {
      activity
        .getWindow()
        .setFlags(
          WindowManager.LayoutParams.FLAG_SECURE,
          WindowManager.LayoutParams.FLAG_SECURE);
    } catch (Exception e) {
      ErrorLogHelper.logWarning(TAG, "disableScreenshots failed : " + e);
    }
  }

  @Override
  public String formatText(String s) {
    return StringHelper.formatText(s);
  }

  @Override
  public boolean startActivityForResultSafely(Activity at, Intent it, int requestCode) {
    if (at == null) {
      ErrorLogHelper.logWarning(TAG, " safeStartActivityForResult activity is null ");
      return false;
    }
    try {
      at.startActivityForResult(it, requestCode);
      return true;
    } catch (Exception e) {
      ErrorLogHelper.logWarning(TAG, " safeStartActivityForResult error : " + e);
      return false;
    }
  }

  @Override
  public String hashText(String s) {
    return StringHelper.hashText(s);
  }
}
