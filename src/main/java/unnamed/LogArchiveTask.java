/*
 * Builds a log archive for a date range in a .logcache directory under the app files directory,
 * then hands it to its LogArchiveManager. buildArchive must run before deliverArchive, which reads
 * the archiveFile it sets and records an entry only when that file exists.
 */
package unnamed;

import java.io.File;
import java.util.Date;

class LogArchiveTask extends LogArchiveManager.Task {

    File archiveFile;
    final LogArchiveManager manager;
    final int archiveType;
    final Date startDate;
    final Date endDate;
    final String title;
    final String summary;
    final boolean zipped;

    LogArchiveTask(LogArchiveManager manager, int archiveType, Date startDate, Date endDate, String title, String summary, boolean zipped) {
        // Task is an inner class of LogArchiveManager, so this constructor needs the qualified
        // super call with the enclosing instance.
        manager.super();
        this.manager = manager;
        this.archiveType = archiveType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.summary = summary;
        this.zipped = zipped;
    }

    @Override
    public void buildArchive() {
        try {
            // log cache directory inside the app files directory
            File logcacheDir = new File(manager.context.getFilesDir() + "/" + ".logcache");

            // When the directory is not writable the method returns early, archiveFile stays null
            // and delivery records nothing.
            if (!FileUtils.isWritable(logcacheDir)) {
                return;
            }

            logcacheDir.mkdirs();

            // The result of mkdirs is ignored; this check covers both a directory that already
            // existed and one just created.
            if (logcacheDir.isDirectory()) {
                LogArchiver logArchiver = new LogArchiver();
                logArchiver.setArchiveType(archiveType);
                archiveFile = logArchiver.archive(manager.context, startDate, endDate, logcacheDir);
            }
        } catch (NullPointerException e) {
            // ignored quietly
        }
    }

    @Override
    public void deliverArchive() {
        if (archiveFile != null && archiveFile.exists()) {
            manager.archives.add(manager.new ArchiveEntry(title, summary, archiveFile, zipped));
        }
        // The next task is scheduled whether or not an entry was added.
        manager.scheduleNext(0L);
    }
}
