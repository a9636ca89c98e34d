/*
 * Static file and stream helpers: whole-file reads into UTF-8 strings, stream copies into files,
 * X.509 certificate and CRL loading, and quiet closing. Each helper closes the streams it opens or
 * is given. Most report failure after logging, through a null or false result instead of throwing,
 * but copyStream and the write helpers still pass IOException on.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

public class IoUtils {
  private static final String TAG = "sh3";

  /**
   * Closes every non-null argument. An IOException from one is logged, and the rest are still
   * closed.
   */
  public static void closeQuietly(Closeable... closeables) {
    if (closeables == null || closeables.length == 0) {
      return;
    }

    for (Closeable closeable : closeables) {
      try {
        if (closeable != null) {
          closeable.close();
        }
      } catch (IOException e) {
        ErrorLogHelper.logWarning(TAG, "IOException error: " + e.toString());
      }
    }
  }

  private static boolean isExistingFile(File f) {
    return f.exists() && f.isFile();
  }

  /**
   * Returns null, after logging, for a missing or unreadable path and for any error while parsing.
   * The stream is closed by try-with-resources.
   */
  public static X509CRL loadCrl(String filePath) {
    File file = new File(filePath);
    if (!file.exists() || !file.canRead()) {
      ErrorLogHelper.logDebug(TAG, "file not exist or readable " + filePath);
      return null;
    }
    try (InputStream inStream = new FileInputStream(file)) {
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      return (X509CRL) cf.generateCRL(inStream);
    } catch (Exception e) {
      ErrorLogHelper.logWarning(TAG, "loadX509CRL exception " + e.getMessage());
      return null;
    }
  }

  /**
   * Makes the same checks as loadCrl, but parses one X.509 certificate.
   */
  public static X509Certificate loadCertificate(String filePath) {
    File file = new File(filePath);
    if (!file.exists() || !file.canRead()) {
      ErrorLogHelper.logDebug(TAG, "file not exist or readable " + filePath);
      return null;
    }
    try (InputStream inStream = new FileInputStream(file)) {
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      return (X509Certificate) cf.generateCertificate(inStream);
    } catch (Exception e) {
      ErrorLogHelper.logWarning(TAG, "loadX509Certificate exception " + e.getMessage());
      return null;
    }
  }

  /**
   * Returns null for a missing path or a directory. The opened stream is closed by
   * readStreamToString.
   */
  public static String readFileToString(File file) {
    try {
      if (!isExistingFile(file)) {
        return null;
      }
      return readStreamToString(new FileInputStream(file));
    } catch (FileNotFoundException e) {
      ErrorLogHelper.logWarning(TAG, "FileNotFoundException error: " + e.toString());
      return null;
    }
  }

  /**
   * Reads to the end of the stream in 8192-byte chunks and always closes the stream. An
   * IOException gives null.
   */
  public static String readStreamToString(InputStream stream) {
    if (stream == null) {
      closeQuietly(stream);
      return null;
    }

    try {
      // Collect all bytes first so multi-byte characters are not split across buffer reads
      final ByteArrayOutputStream output = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int readBytes = stream.read(buffer);
      while (readBytes != -1) {
        output.write(buffer, 0, readBytes);
        readBytes = stream.read(buffer);
      }
      return new String(output.toByteArray(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      ErrorLogHelper.logWarning(TAG, "[read]: " + e.toString());
      return null;
    } finally {
      closeQuietly(stream);
    }
  }

  public static String readPathToString(String path) {
    return readFileToString(new File(path));
  }

  /**
   * Creates missing parent directories first and returns false if that fails. append chooses
   * between extending and truncating the file.
   */
  public static boolean writeStreamToFile(InputStream stream, File file, boolean append)
      throws IOException {
    if (file == null) {
      return false;
    }
    File parentDir = file.getParentFile();
    if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
      return false;
    }

    try (FileOutputStream outputStream = new FileOutputStream(file, append)) {
      return copyStream(stream, outputStream);
    }
  }

  /**
   * Returns false only for a null argument, and otherwise true once the end of input is reached.
   * Both streams are closed in every case, so callers must not reuse them. An IOException from
   * reading or writing propagates.
   */
  public static boolean copyStream(InputStream stream, OutputStream outputStream)
      throws IOException {
    if (stream == null || outputStream == null) {
      return false;
    }
    try {
      byte[] buffer = new byte[8192];
      int readBytes;

      while (true) {
        readBytes = stream.read(buffer, 0, buffer.length);
        if (readBytes == -1) {
          break;
        }
        outputStream.write(buffer, 0, readBytes);
      }

      return true;
    } finally {
      closeQuietly(stream, outputStream);
    }
  }

  /**
   * A null or empty path gives false without touching the stream.
   */
  public static boolean writeStreamToPath(InputStream stream, String path, boolean append)
      throws IOException {
    return !TextUtils.isEmpty(path) && writeStreamToFile(stream, new File(path), append);
  }
}
