/*
 * Forwards each java.util.logging record to AppLogger, so platform log output ends up in the app's
 * own log; close and flush do nothing, because nothing is buffered here.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import kotlin.jvm.internal.Intrinsics;

/**
 * [개요]
 *
 * java.util.logging.Logger -> AppLogger 로 전달해주는 역할.
 */
public final class AndroidLogHandler extends Handler {
   public static final AndroidLogHandler INSTANCE = new AndroidLogHandler();

   @Override
   public void close() {
   }

   @Override
   public void flush() {
   }

   @Override
   public void publish(LogRecord record) {
      Intrinsics.checkNotNullParameter(record, "record");
      // The level is converted by LogLevelMapper. The logger name, raw message and throwable are
      // passed on as they are, so message parameters are not formatted here.
      AppLogger.INSTANCE.log(record.getLoggerName(), LogLevelMapper.map(record), record.getMessage(), record.getThrown());
   }

   private AndroidLogHandler() {
   }
}
