/*
 * Saves an InputStream to a file by copying it through a 64 KiB buffer borrowed from a pooled
 * object store and returned afterward; the result tells whether the whole copy finished.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamFileEncoder implements FileSaver {
    private static final String TAG = "StreamEncoder";
    private final ObjectStore bytePool;

    public StreamFileEncoder(ObjectStore objectStore) {
        this.bytePool = objectStore;
    }

    @Override
    public boolean save(Object obj, File file, Options options) {
        // Casts obj to InputStream, so any other type throws ClassCastException.
        return writeStream((InputStream) obj, file, options);
    }

    public boolean writeStream(InputStream inputStream, File file, Options options) {
        // The pooled buffer is returned in finally on every path, so it must not be kept after
        // this method.
        byte[] buffer = (byte[]) bytePool.getValueOrDefault(65536, byte[].class);
        OutputStream outputStream = null;
        boolean success = false;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    // A failing close counts as a failed write
                    outputStream.close();
                    return true;
                }
            }
        } catch (IOException e) {
            // Any read, write or close failure ends up here, and the method returns false.
            if (Log.isLoggable(TAG, 3)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Also runs after a normal return; closing an already closed FileOutputStream has no
            // effect, and close errors here are ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            bytePool.putValue(buffer);
        }
        return success;
    }
}
