/*
 * Loads a properties file from the app's assets and returns the value stored under one key.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AssetPropertyReader {
  private static final String TAG = "ru5";

  public static String readAssetProperty(Context activity, String pFile, String pKey) {
    InputStream is;
    Properties properties = new Properties();
    // A null context yields an empty string, while a missing key or a file that failed to open or
    // load yields null from getProperty.
    if (null == activity) {
      return "";
    }
    try (InputStream inputStream = activity.getAssets().open(pFile)) {
      is = inputStream;
      try {
        properties.load(is);
      } catch (IOException e) {
        ErrorLogHelper.logWarning(TAG, " IOException happened ");
      }
    } catch (IOException e) {
      ErrorLogHelper.logWarning(TAG, " IOException happened ");
    }
    return properties.getProperty(pKey);
  }

}
