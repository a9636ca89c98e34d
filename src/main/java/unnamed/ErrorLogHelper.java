/*
 * Reports log text at six levels through UtReporter after cutting off anything that follows a
 * known exception or error name. Each public method skips null or empty text, trims it, and
 * returns silently when UtReporter.getReporter() is null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ErrorLogHelper {
  /**
   * Simple class names matched as plain substrings, so package-qualified names match too.
   */
  private static final List EXCEPTION_NAMES;

  static {
    List arrayList = new ArrayList() {
      {
        this.add("FileNotFoundException");
        this.add("JarException");
        this.add("MissingResourceException");
        this.add("NotOwnerException");
        this.add("ConcurrentModificationException");
        this.add("InsufficientResourcesException");
        this.add("BindException");
        this.add("OutOfMemoryError");
        this.add("StackOverflowError");
        this.add("SQLException");
        this.add("JSONException");
      }
    };
    EXCEPTION_NAMES = arrayList;
  }

  private ErrorLogHelper() {
  }

  public static void logDebug(String tag, String log) {
    if (!TextUtils.isEmpty(log)) {
      log = truncateToExceptionName(log);

      if (UtReporter.getReporter() == null) {
        return;
      }

      UtReporter.getInstance().debug(tag, log);
    }
  }

  public static void logInfo(String tag, String log) {
    if (!TextUtils.isEmpty(log)) {
      log = truncateToExceptionName(log);

      if (UtReporter.getReporter() == null) {
        return;
      }

      UtReporter.getInstance().info(tag, log);
    }
  }

  public static void logWarning(String tag, String log) {
    if (!TextUtils.isEmpty(log)) {
      log = truncateToExceptionName(log);

      if (UtReporter.getReporter() == null) {
        return;
      }

      UtReporter.getInstance().warning(tag, log);
    }
  }

  public static void logError(String tag, String log) {
    if (!TextUtils.isEmpty(log)) {
      log = truncateToExceptionName(log);
      if (UtReporter.getReporter() == null) {
        return;
      }
      UtReporter.getInstance().error(tag, log);
    }
  }

  /**
   * Each match cuts from the original log, so the last matching name in list order wins, not the
   * earliest one in the text. Example: "java.io.FileNotFoundException: /x" becomes
   * "java.io.FileNotFoundException", and a log holding both FileNotFoundException and
   * JSONException is cut after JSONException. With no match, the log comes back unchanged.
   */
  private static String truncateToExceptionName(String log) {
    Iterator iterator = EXCEPTION_NAMES.iterator();
    String truncated = log;
    while (iterator.hasNext()) {
      String exName = (String) iterator.next();
      boolean flag = log.contains(exName);
      if (!flag) {
        continue;
      }
      // indexOf finds the first occurrence, so any later repeats of the name are dropped as well.
      int idx = log.indexOf(exName);
      int endIdx = idx + exName.length();
      truncated = log.substring(0, endIdx);
    }
    return truncated;
  }

  public static void logVerbose(String tag, String log) {
    if (!TextUtils.isEmpty(log)) {
      log = truncateToExceptionName(log);
      if (UtReporter.getReporter() == null) {
        return;
      }
      UtReporter.getInstance().verbose(tag, log);
    }
  }

  public static void logFatal(String tag, String log) {
    if (!TextUtils.isEmpty(log)) {
      log = truncateToExceptionName(log);
      if (UtReporter.getReporter() == null) {
        return;
      }
      UtReporter.getInstance().fatal(tag, log);
    }
  }
}
