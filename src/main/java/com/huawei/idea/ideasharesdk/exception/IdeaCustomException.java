package com.huawei.idea.ideasharesdk.exception;

import com.huawei.idea.ideasharesdk.utils.LogUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * <br>自定义异常类</br>
 */
public class IdeaCustomException extends RuntimeException {
    private static final String FILE_NAME = "ExceptionLog.txt";
    private static final String TAG = IdeaCustomException.class.getSimpleName();

    /**
     * Constructor of {@link IdeaCustomException} with a message.
     *
     * @param message the specified message that needs to be printed
     */
    public IdeaCustomException(String message) {
        super(message);
        printError();
    }

    /**
     * Constructor of {@link IdeaCustomException} with a message and a {@link Exception}
     *
     * @param message   the specified message
     * @param exception the specified exception
     */
    public IdeaCustomException(String message, Exception exception) {
        super(message, exception);
        printError();
    }

    /**
     * Runs from both constructors, so building any instance writes a log file as a side effect.
     * Every failure is caught and logged here, because an exception thrown at this point would
     * replace the one being constructed.
     */
    private void printError() {
        String path = LogUtil.getLogPath();
        File file = new File(path, FILE_NAME);
        if (!file.exists()) {
            try {
                if (!file.createNewFile()) {
                    throw new IOException("can not create new file...");
                }
            } catch (IOException ex) {
                LogUtil.error(TAG, ex);
                // The file could not be created, so the report is dropped and only the logging
                // call records it.
                return;
            }
        }
        String logString = LogUtil.createPrintError(this);
        // FileWriter opened without append mode truncates the file, so it only ever holds the most
        // recently constructed exception.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(logString);
            writer.flush();
        } catch (IOException ex) {
            LogUtil.error(TAG, "Write custom exception failed...");
        }
    }
}
