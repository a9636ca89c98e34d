/*
 * Writes text lines to a file through a chain of FileWriter, a 1024-character BufferedWriter and a
 * PrintWriter. The constructor opens the file in append or overwrite mode, println writes through
 * the PrintWriter, and close releases the three writers from outermost to innermost and clears
 * each field. Output sits in the buffer until close flushes it.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FileLogWriter {

    private String fileName;

    private FileWriter fileWriter;

    private BufferedWriter bufferedWriter;

    private PrintWriter mPrintWriter;

    public FileLogWriter(String fileName, boolean append) {
        open(fileName, append);
    }

    private FileLogWriter open(String fileName, boolean append) {
        // Closes any writers still open so reopening does not leave the earlier file handle
        // behind.
        close();
        this.fileName = fileName;
        try {
            fileWriter = new FileWriter(this.fileName, append);
            bufferedWriter = new BufferedWriter(fileWriter, 1024);
            mPrintWriter = new PrintWriter(bufferedWriter);
        } catch (Exception exception) {
            // Open failures are only logged, and the constructor still returns normally.
            SdkLogger.error().appendThrowable(exception).enqueue();
        }
        return this;
    }

    public void close() {
        if (mPrintWriter != null) {
            mPrintWriter.close();
            mPrintWriter = null;
        }
        // Each writer is closed and nulled independently, so a failure in one still lets the rest
        // be released, and close can be called more than once.
        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (IOException exception) {
                SdkLogger.error().appendThrowable(exception).enqueue();
            }
            bufferedWriter = null;
        }
        if (fileWriter != null) {
            try {
                fileWriter.close();
            } catch (IOException iOException) {
                SdkLogger.error().appendThrowable(iOException).enqueue();
            }
            fileWriter = null;
        }
    }

    /**
     * Needs an open writer, since close sets the PrintWriter field to null. Returns this so calls
     * can be chained.
     */
    public FileLogWriter println(String line) {
        mPrintWriter.println(line);
        return this;
    }
}
