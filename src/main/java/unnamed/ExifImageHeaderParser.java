/*
 * Reads image orientation from EXIF data through ExifInterface. It never detects the image type
 * and answers UNKNOWN for both input kinds.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifImageHeaderParser implements ImageHeaderParser {
    @Override
    public ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(InputStream inputStream) {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream inputStream, ObjectStore objectStore) throws IOException {
        // When the orientation tag is missing, the result is 1.
        int orientation = new ExifInterface(inputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        // A stored 0 is returned as -1 rather than passed through.
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ObjectStore objectStore) throws IOException {
        // Converts the buffer to a stream and reuses the stream path.
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), objectStore);
    }
}
