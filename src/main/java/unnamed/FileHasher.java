/*
 * Computes the SHA-256 digest of a file and renders it as lowercase hexadecimal. sha256OfFile
 * streams the file through the digest in 1 KB chunks and passes the 32-byte result to toHex,
 * returning an empty string when the file cannot be read or the algorithm is unavailable.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileHasher {
    public static final String TAG = "ua6";

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);

        for (int i = 0; i < bytes.length; ++i) {
            // Subtracting 256 and masking with 255 yields the unsigned byte value 0 to 255: byte
            // -1 becomes 255 and prints "ff", byte 10 becomes 10 and prints "a".
            String hex = Integer.toHexString((bytes[i] - 256) & 255);
            // Single-digit values get a leading zero so each byte takes exactly two characters,
            // for example "0a".
            if (hex.length() == 1) {
                builder.append('0');
            }

            builder.append(hex);
        }

        return builder.toString();
    }

    public static String sha256OfFile(String path) {
        String result = "";

        // 获取文件信息
        try (InputStream inputStream = new FileInputStream(path)) {
            // 指定sha256算法
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[1024];
            int len;

            // Reads until read returns -1 at end of file; only the len bytes actually read are fed
            // to the digest.
            while ((len = inputStream.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            // 生成16进制的文件哈希值
            result = toHex(digest.digest());
        } catch (final NoSuchAlgorithmException | IOException e) {
            // Failures are logged without detail and leave result empty, so an empty string tells
            // the caller no hash was produced.
            ErrorLogHelper.logWarning(TAG, "Exception");
        }
        return result;
    }
}
