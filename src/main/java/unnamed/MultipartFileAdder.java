/*
 * Static helpers that add files or keyed values to a ProgressRequest and return a DownloadRequest2
 * for chaining. File arguments become canonical paths first, which can throw IOException. Some
 * helpers return what addFile returns, others cast the request itself, so those calls need the
 * request to also be a DownloadRequest2 or they throw ClassCastException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

public abstract class MultipartFileAdder {
    public static DownloadRequest2 addFormFile(ProgressRequest androidMultipartRequest, String str, File file) throws IOException {
        return androidMultipartRequest.addFile(str, file.getCanonicalPath());
    }

    public static DownloadRequest2 addFormFileIfNotNull(ProgressRequest androidMultipartRequest, String str, File file) throws IOException {
        if (file != null) {
            return androidMultipartRequest.addFile(str, file.getCanonicalPath());
        }
        // A null file adds nothing and hands back the same request.
        return (DownloadRequest2) androidMultipartRequest;
    }

    public static DownloadRequest2 addFormFileContent(ProgressRequest fileTransferer, String filename, String value) {
        return fileTransferer.addFile(new KeyedFile(filename, value));
    }

    public static DownloadRequest2 addFormFileWithName(ProgressRequest fileTransferer, String value, String key, File file) throws IOException {
        return fileTransferer.addFile(value, key, file.getCanonicalPath());
    }

    public static DownloadRequest2 addFormFieldWithFile(ProgressRequest fileTransferer, String key, String value, String key2) {
        KeyedFile keyedFile = new KeyedFile(key, key2);
        keyedFile.setValue(value);
        return fileTransferer.addFile(keyedFile);
    }

    public static DownloadRequest2 addFormFiles(ProgressRequest fileTransferer, String key, List<File> files) throws IOException {
        // A null list adds nothing; each file becomes its own part under the same key, and an
        // IOException on one file leaves the earlier files already added.
        if (files != null) {
            for (File file : files) {
                fileTransferer.addFile(new KeyedFile(key, file.getCanonicalPath()));
            }
        }
        return (DownloadRequest2) fileTransferer;
    }

    public static DownloadRequest2 addParts(ProgressRequest fileTransferer, List<KeyedFile> values) {
        // values must not be null; the loop throws NullPointerException on a null list.
        for (KeyedFile part : values) {
            fileTransferer.addFile(part);
        }
        return (DownloadRequest2) fileTransferer;
    }
}
