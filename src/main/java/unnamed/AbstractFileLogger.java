/*
 * Gates messages by per-tag or global level and appends them to a file, rotating it into numbered
 * backups before it would pass a size limit. Levels come from the config file named by the
 * ECS_LOG_CFG environment variable at construction, or later from setGlobalLevel and applyConfig,
 * all under the static levelLock. logIfEnabled runs isLevelEnabled and then rotateAndWrite, which
 * holds the static fileLock, so writes from every instance are serialized. globalLevel,
 * rotateCount and both locks are static, while each instance has its own tagLevels.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public abstract class AbstractFileLogger {
  private static final Object fileLock = new Object();
  private static final Object levelLock = new Object();
  private final Map tagLevels;
  /**
   * Counts writes across all instances; once it is above zero, each rotation note is followed by a
   * fresh header.
   */
  static int rotateCount;
  private static LogLevel2 globalLevel = LogLevel2.INFO;
  private String filePath;
  private long maxFileSize;
  private int fileCount;

  public AbstractFileLogger() {
    this((String) null);
  }

  public abstract boolean isLoggableFor(String tag, LogLevel2 level);

  public AbstractFileLogger(String filePath) {
    this(filePath, 0L);
  }

  public abstract void write(SdkLogger entry);

  /**
   * Returns null for a null item, an empty value or an empty string; otherwise returns whatever
   * LogLevel2.get resolves for the text.
   */
  public static LogLevel2 parseLevel(ConfigItem item) {
    String levelStr;
    if (item != null && !item.isEmptyValue()) {
      levelStr = item.getStringValue();
    } else {
      return null;
    }

    return !TextUtils.isEmpty(levelStr)
        ? LogLevel2.get(levelStr)
        : null;
  }

  /**
   * Shifts backups up one slot, highest first; the first element of lastSeparatorIdx holds the
   * base path. With fileCount 3, base /d/app and extension .log: i=2 deletes /d/app_2.log and
   * renames /d/app_1.log to it, then i=1 renames /d/app.log to /d/app_1.log. Returns the outcome
   * of the last rename that ran.
   */
  private boolean rotateFiles(
      boolean success, String extension, String[] lastSeparatorIdx) {
    String olderPath;
    String newer;
    for (int i = fileCount - 1; i > 0; --i) {
      int idx = 1;
      if (i == idx) {
        olderPath = lastSeparatorIdx[0] + extension;
      } else {
        olderPath = lastSeparatorIdx[0] + '_' + (i - idx) + extension;
      }

      newer = lastSeparatorIdx[0] + '_' + i + extension;

      File newFile = new File(newer);
      File oldFile = new File(olderPath);

      // Only the top slot is deleted, because each lower target was renamed away in the iteration
      // before.
      if (newFile.exists() && (i == fileCount - idx)) {
        if (!newFile.delete()) {
          SdkLogger.error().append("newfile.delete error.").enqueue();
        }
      }

      if (oldFile.exists()) {
        success = oldFile.renameTo(newFile);
      }
    }
    return success;
  }

  public synchronized String getFilePath() {
    return filePath;
  }

  public LogLevel2 getLevel(String tag) {
    synchronized (levelLock) {
      LogLevel2 level = (LogLevel2) tagLevels.get(tag);
      return level != null ? level : globalLevel;
    }
  }


  public long getMaxFileSize() {
    return maxFileSize;
  }

  public boolean isLevelEnabled(String tag, LogLevel2 level) {
    // A null level is never enabled; otherwise its value must reach the threshold that getLevel
    // returns for the tag.
    return level != null ? level.value() >= getLevel(tag).value() : false;
  }

  protected void logIfEnabled(String tag, LogLevel2 level, String message) {
    if (isLevelEnabled(tag, level)) {
      rotateAndWrite(message);
    }
  }

  public synchronized void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  /**
   * Also overwrites every tag entry of this instance, so earlier per-tag levels no longer differ
   * from the global one.
   */
  public void setGlobalLevel(LogLevel2 level) {
    SdkLogger.info().append("all = ").append(level).enqueue();

    synchronized (levelLock) {
      globalLevel = level;
      Iterator iterator = tagLevels.entrySet().iterator();

      while (iterator.hasNext()) {
        Entry entry = (Entry) iterator.next();
        entry.setValue(level);
      }
    }
  }

  public void setFileCount(int count) {
    fileCount = count;
  }

  public void setMaxFileSize(long maxFileSize) {
    this.maxFileSize = maxFileSize;
  }

  /**
   * Order matters: "all" resets every known tag and the global level, "default" then replaces only
   * the global level, and each remaining item sets its own tag, so a listed tag keeps its level
   * even alongside "all". Items whose level can't be parsed are skipped, and a null configuration
   * changes nothing.
   */
  public void applyConfig(JsonConfigWrapper configuration) {
    synchronized (levelLock) {
      if (configuration != null) {
        LogLevel2 allLevel = parseLevel(configuration.getChild("all"));
        if (allLevel != null) {
          Iterator tagIterator = this.tagLevels.keySet().iterator();

          while (tagIterator.hasNext()) {
            String tag = (String) tagIterator.next();
            this.tagLevels.put(tag, allLevel);
          }

          globalLevel = allLevel;
        }

        LogLevel2 defaultLevel = parseLevel(configuration.getChild("default"));
        if (defaultLevel != null) {
          globalLevel = defaultLevel;
        }

        List itemList = configuration.getItems();
        if (itemList != null) {
          Iterator itemIter = itemList.iterator();

          while (itemIter.hasNext()) {
            ConfigItem item = (ConfigItem) itemIter.next();
            if (!item.getKey().equals("all") && !item.getKey().equals("default")) {
              LogLevel2 level = parseLevel(item);
              if (level != null) {
                this.tagLevels.put(item.getKey(), level);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Any exception while building the wrapper is logged, and the levels stay unchanged.
   */
  public final void loadConfig(String configPath) {
    JsonConfigWrapper config;
    try {
      config = new JsonConfigWrapper(configPath);
    } catch (Exception e) {
      config = null;
      SdkLogger.error().append("invalid file.").enqueue();
    }

    if (config != null) {
      SdkLogger.info().append("logcfg = ").append(configPath).enqueue();
      this.applyConfig(config);
    }
  }

  protected void rotateAndWrite(String message) {
    synchronized (fileLock) {
      String path = getFilePath();
      if (path != null) {
        String renamedPath = null;
        boolean rotateSuccess = false;
        boolean shouldRotate = false;

        long maxFileSize = getMaxFileSize();
        if (maxFileSize > 0L) {
          long currentFileSize = (new File(path)).length();
          long msgLength = (long) message.length();
          // Rotation needs a positive limit, a write that would pass it and at least one backup
          // slot. The message's character count stands in for its size, and a missing file has
          // length 0.
          if ((currentFileSize + msgLength > maxFileSize) && fileCount > 1) {
            shouldRotate = true;
          }
        }

        if (shouldRotate) {
          // The extension starts at the last dot only if that dot follows the last separator. So
          // /d/app.log gives .log and /d/app_1.log, while /d.x/app gives no extension and
          // /d.x/app_1.
          int idx = path.lastIndexOf(".");
          if (idx <= path.lastIndexOf(File.separatorChar)) {
            idx = path.length();
          }
          String extension = path.substring(idx);

          // the base is the path without the extension, so base plus extension is the path
          String base = path.substring(0, idx);
          renamedPath = base + "_1" + extension;
          rotateSuccess = this.rotateFiles(false, extension, new String[] {base});
        }

        // Opened only after rotateFiles has run, so it writes to the path after any rename of the
        // old file.
        FileLogWriter logWriter = new FileLogWriter(path, true);
        if (shouldRotate) {
          String successLabel = rotateSuccess ? "success" : "failure";
          ChainedStringBuilder rotateMsg = ChainedStringBuilder.create();
          rotateMsg.append("rename to ").append(renamedPath).append(" ").append(successLabel);
          if (rotateCount > 0) {
            rotateMsg.newLine().append(SdkLogger.buildHeader(false));
          }
          String msg = SdkLogger.info().append(rotateMsg).toString();
          logWriter.println(msg);
        }

        logWriter.println(message);
        logWriter.close();
        ++rotateCount;
      }
    }
  }

  @Override
  public String toString() {
    synchronized (levelLock) {
      ValueStore store = new ValueStore();
      store.putValue("default", globalLevel);
      Iterator iterator = tagLevels.entrySet().iterator();

      while (iterator.hasNext()) {
        Entry entry = (Entry) iterator.next();
        store.putValue((String) entry.getKey(), (LogLevel2) entry.getValue());
      }

      return store.getName();
    }
  }

  public AbstractFileLogger(String filePath, long maxFileSize) {
    // tagLevels must exist before loadConfig runs below, since applyConfig iterates and fills it;
    // fileCount 2 means the live file plus one backup.
    this.tagLevels = new HashMap();
    this.fileCount = 2;
    this.filePath = filePath;
    this.maxFileSize = maxFileSize;
    String configPath = System.getenv("ECS_LOG_CFG");
    if (configPath != null && configPath.length() > 0) {
      this.loadConfig(configPath);
    }
  }
}
