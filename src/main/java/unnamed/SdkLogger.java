/*
 * Builds log entries and hands them to one background writer thread that passes them to file
 * loggers. create and its per-level shortcuts record the time and thread and allocate a message
 * buffer only when the tag and level are loggable. Calls to append then add text, and enqueue puts
 * the entry on the LogWriter queue. The writer, started by setLogger2, registerLogger or
 * startWriterThread, takes nothing off the queue until a global logger is set. It then sends each
 * entry to its named logger or the global one. The file settings methods and setLogLevel throw
 * IllegalArgumentException until setLogger2 has run, and the file settings methods log the updated
 * header.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SdkLogger {
    /**
     * Printed in the banner that buildHeader writes.
     */
    public static String VERSION = "3.4.42" + '-' + "00[20130712]";
    /**
     * Named loggers by tag, filled by registerLogger and read through getNamedLogger. Access goes
     * through synchronized static methods, because HashMap does no locking of its own.
     */
    private static Map loggerMap = new HashMap();
    /**
     * Global logger set by setLogger2. While it is null, every tag and level counts as loggable
     * and the writer keeps queued entries without sending them.
     */
    private static AbstractFileLogger logger;
    /**
     * Single writer shared by all entries; created here but started only through
     * startWriterThread.
     */
    private static LogWriter logWriter = new LogWriter();
    String tag = "ECS";
    LogLevel2 level = null;
    private AbstractFileLogger namedLogger;
    long timestamp = 0;
    long threadId = 0;
    String threadName = null;
    /**
     * Stays null for an entry that was not loggable at creation, which makes append do nothing and
     * enqueue drop the entry.
     */
    StringBuilder message = null;

    private SdkLogger() {
    }

    private SdkLogger(String tag, LogLevel2 level) {
        this.tag = tag;
        this.level = level;
    }

    private SdkLogger appendObject(Object obj){
        message.append(obj);
        return this;
    }

    public static synchronized void setLogPath(String path) {
        // Throws IllegalArgumentException until setLogger2 has set a logger.
        checkLogger(logger);
        AbstractFileLogger fileLogger = logger;
        if (fileLogger != null) {
            fileLogger.setFilePath(path);
            // Queues an INFO entry with the header minus the banner, recording the new file name
            // and max size.
            SdkLogger entry = info();
            String header = buildHeader(true);
            entry.newLine().append(header).enqueue();
        }
    }

    public static void setLogLevel(LogLevel2 level) {
        // This method is not synchronized, so the logger is read through the synchronized getter;
        // a level change logs no header.
        AbstractFileLogger ipLogger = getLogger();
        checkLogger(ipLogger);
        if (ipLogger != null) {
            ipLogger.setGlobalLevel(level);
        }
    }

    public static synchronized void setLogger2(AbstractFileLogger ipLogger) {
        // The writer starts before the logger is assigned; until then it waits in one-second steps
        // rather than polling the queue.
        startWriterThread();
        logger = ipLogger;
        SdkLogger entry = info();
        // Queues the full banner followed by the file name and max size of the logger just set.
        String header = buildHeader(false);
        entry.newLine().append(header).enqueue();
    }


    public static synchronized void registerLogger(String tag, AbstractFileLogger ipLogger) {
        // Starting the writer here does not make it dispatch: runOnce still waits until setLogger2
        // sets a global logger.
        loggerMap.put(tag, ipLogger);
        startWriterThread();
    }

    public static synchronized void setLogFileCount(int count) {
        // Like setLogPath: it needs a logger, applies the new count, then logs the updated header.
        checkLogger(logger);
        AbstractFileLogger fileLogger = logger;
        if (fileLogger != null) {
            fileLogger.setFileCount(count);
            SdkLogger entry = info();
            String header = buildHeader(true);
            entry.newLine().append(header).enqueue();
        }
    }

    public static synchronized void setLogFileSize(long size) {
        checkLogger(logger);
        AbstractFileLogger fileLogger = logger;
        if (fileLogger != null) {
            fileLogger.setMaxFileSize(size);
            SdkLogger entry = info();
            String header = buildHeader(true);
            entry.newLine().append(header).enqueue();
        }
    }

    /**
     * A null tag becomes "ECS". Loggability is checked once here, and an entry that fails keeps a
     * null message, so later appends and enqueue cost almost nothing.
     */
    public static SdkLogger create(String tag, LogLevel2 level) {
        if (tag == null) {
            tag = "ECS";
        }
        SdkLogger entry = new SdkLogger(tag, level);
        if (entry.isLoggable()) {
            entry.timestamp = System.currentTimeMillis();
            Thread t = Thread.currentThread();
            entry.threadId = t.getId();
            entry.threadName = t.getName();
            // Starts with room for 32 characters and grows as text is appended.
            entry.message = new StringBuilder(32);
        }
        return entry;
    }

    public static SdkLogger debug(String tag) {
        return create(tag, LogLevel2.DEBUG);
    }

    public static SdkLogger error() {
        return create(null, LogLevel2.ERROR);
    }

    public static SdkLogger errorWithTag(String tag) {
        return create(tag, LogLevel2.ERROR);
    }

    public static SdkLogger info() {
        return create(null, LogLevel2.INFO);
    }

    public static SdkLogger infoWithTag(String tag) {
        return create(tag, LogLevel2.INFO);
    }

    public static SdkLogger js(String tag) {
        return create(tag, LogLevel2.JS);
    }

    public static SdkLogger verbose(String tag) {
        return create(tag, LogLevel2.VERBOSE);
    }

    public static SdkLogger warn(String tag) {
        return create(tag, LogLevel2.WARN);
    }

    private static void checkLogger(AbstractFileLogger ipLogger) {
        if (ipLogger == null) {
            throw new IllegalArgumentException("loggerImpl_ is null, should call setLogger() first.");
        }
    }

    /**
     * skipSign true leaves out the banner. The file name and max size lines are added only when a
     * global logger exists, so with skipSign true and no logger nothing is appended.
     */
    public static synchronized String buildHeader(boolean skipSign) {
        ChainedStringBuilder ocb = ChainedStringBuilder.create();
        if (!skipSign) {
            ocb.append("===============================================================================\n");
            ocb.append("====                                                                       ====\n");
            ocb.append("====                    Meeting Mobile SDK for Android                   ====\n");
            ocb.append("====                     version ").append(VERSION).append("                       ====\n");
            ocb.append("====       MIP(Mobile Interface Protocol) with MTK(Mini Tool Kit)          ====\n");
            ocb.append("====                 ECS(Enterprise Communication Suite)                   ====\n");
            ocb.append("====        Copyright (c) 2018-2020 Sample Vendor Inc.                     ====\n");
            ocb.append("====                         All rights reserved.                          ====\n");
            ocb.append("====                                                                       ====\n");
            ocb.append("===============================================================================");
        }
        if (logger != null) {
            ocb.newLine().append("logfile name = ").append(logger.getFilePath());
            ocb.newLine().append("logfile max size = ").append(logger.getMaxFileSize());
        }
        return ocb.build();
    }

    public static synchronized AbstractFileLogger getLogger() {
        return logger;
    }

    public static synchronized AbstractFileLogger getNamedLogger(String tag) {
        return (AbstractFileLogger) loggerMap.get(tag);
    }

    /**
     * Always returns null, so formatContent never writes a bracketed caller tag.
     */
    public static String getCallerTag() {
        return null;
    }

    /**
     * A null throwable gives an empty string; otherwise the full printStackTrace output, causes
     * included.
     */
    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    public static boolean isEmptyEntry(SdkLogger entry) {
        return entry == null || entry.isEmpty();
    }

    private boolean isLoggable() {
        return isLoggableFor(tag, level);
    }

    /**
     * With no global logger everything is loggable, so entries made early keep their text and wait
     * in the queue. A null tag is checked as "ECS".
     */
    public static boolean isLoggableFor(String tag, LogLevel2 level) {
        AbstractFileLogger ipLogger = getLogger();
        if (ipLogger == null) {
            return true;
        } else {
            if (tag == null) {
                tag = "ECS";
            }
            return ipLogger.isLoggableFor(tag, level);
        }
    }

    /**
     * isAlive is false both before the first start and after the thread has ended, and a Thread
     * can be started only once.
     */
    public static void startWriterThread() {
        if (!logWriter.isAlive()) {
            logWriter.start();
        }
    }

    /**
     * isLoggable is checked again on every append, so text is dropped if the tag or level stops
     * being loggable after creation.
     */
    public SdkLogger append(Object obj) {
        if (message != null && isLoggable()) {
            appendObject(obj);
        }
        return this;
    }

    public SdkLogger appendThrowable(Throwable t) {
        if (message != null && isLoggable()) {
            // Puts the stack trace on its own line after a newline.
            appendObject('\n').appendObject(stackTraceToString(t));
        }
        return this;
    }

    /**
     * Prefers the logger chosen by withLogger and otherwise uses the global logger as read at
     * dispatch time, not at creation. With neither, the entry is dropped.
     */
    void dispatch() {
        AbstractFileLogger ipLogger = namedLogger;
        if (ipLogger == null) {
            ipLogger = getLogger();
        }
        if (ipLogger != null) {
            ipLogger.write(this);
        }
    }

    public SdkLogger newLine() {
        return append('\n');
    }

    /**
     * An unregistered name yields null, which makes dispatch fall back to the global logger.
     */
    public SdkLogger withLogger(String name) {
        namedLogger = getNamedLogger(name);
        return this;
    }

    /**
     * JS entries get only their message. Others get the thread name with its id in braces, a
     * marker with the level for ASSERT, ERROR and WARN, then a space and the message. For example,
     * an INFO entry from thread main with id 1 and text x gives main{1} x.
     */
    public ChainedStringBuilder formatContent(ChainedStringBuilder ocb) {
        if (ocb == null) return null;

        if (level == LogLevel2.JS) {
            ocb.append("").append(message.toString());
            return ocb;
        }

        // method.
        String tag = getCallerTag();
        if (tag != null) {
            if (tag.length() > 0) {
                ocb.append('[').append(tag).append(']');
            }
        }

        // thread.
        ocb.append(threadName).append('{').append(threadId).append('}');

        // level.
        if ((level == LogLevel2.ASSERT) || (level == LogLevel2.ERROR) || (level == LogLevel2.WARN)) {
            ocb.append(" <<< ").append(level).append(" >>>");
        }

        // message.
        ocb.append(' ').append(message.toString());

        return ocb;
    }

    public String getFormattedContent() {
        ChainedStringBuilder ts = ChainedStringBuilder.create();
        formatContent(ts);
        return ts.build();
    }

    /**
     * Entries with a null message never reach the queue, and LinkedBlockingQueue's default
     * capacity means offer does not refuse in practice.
     */
    public void enqueue() {
        if (message != null) {
            logWriter.enqueue(this);
        }
    }

    /**
     * Non-JS entries get the time to milliseconds, then the tag and level, each in brackets. A new
     * SimpleDateFormat per call keeps any formatter from being shared between threads.
     */
    public ChainedStringBuilder formatHeader(ChainedStringBuilder ocb) {
        if (ocb == null) return null;

        if (level == LogLevel2.JS) {
            ocb.append("");
            return ocb;
        }

        ocb.append(new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss.SSS]").format(timestamp));
        ocb.append('[').append(tag).append(']');
        ocb.append('[').append(level).append(']');
        return ocb;
    }

    public String getHeader() {
        ChainedStringBuilder ts = ChainedStringBuilder.create();
        formatHeader(ts);
        return ts.build();
    }

    /**
     * The header is followed directly by the content, with no separator between them.
     */
    @Override
    public String toString() {
        ChainedStringBuilder ts = ChainedStringBuilder.create();
        formatHeader(ts);
        formatContent(ts);
        return ts.build();
    }

    public boolean isEmpty() {
        return message == null;
    }

    /**
     * Consumer side of the entry queue; each runOnce call handles at most one entry.
     */
    public static class LogWriter extends LoopThread {
        private BlockingQueue queue = new LinkedBlockingQueue();

        public LogWriter() {
            super("logger");
        }

        @Override
        protected boolean prepare() {
            return true;
        }

        @Override
        protected void cleanup() {
        }

        @Override
        protected boolean runOnce() {
            try {
                // Nothing is taken until a global logger exists; until then each call waits up to
                // one second, so early entries stay queued.
                if (getLogger() != null) {
                    // Waits up to three seconds; when that times out with nothing queued, the call
                    // returns true.
                    SdkLogger entry = (SdkLogger) queue.poll(3, TimeUnit.SECONDS);
                    // A non-null entry with no message makes runOnce return false; enqueue never
                    // offers such an entry.
                    if (isEmptyEntry(entry)) {
                        if (entry != null) {
                            return false;
                        }
                    } else {
                        entry.dispatch();
                    }
                } else {
                    synchronized (this) {
                        wait(1000);
                    }
                }
            } catch (InterruptedException ignored) {
            }
            // An interrupt during either wait is swallowed, and the call still returns true.
            return true;
        }

        public void enqueue(SdkLogger entry) {
            queue.offer(entry);
        }
    }
}
