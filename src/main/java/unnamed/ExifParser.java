package unnamed;

/**
 * 用于获取图片旋转角度的 Exif helper
 */
public class ExifParser {

    /**
     * The four marker bytes that parse() looks for before the TIFF header.
     */
    private final byte[] EXIF_HEADER = {0x45, 0x78, 0x69, 0x66};
    /**
     * The byte order of the IFD.
     * 0 for Intel (0x49,0x49), 1 for motorola (0x4d, 0x4d).
     */
    private int byteOrder = 0;
    private int ifdEntryCount = 0;
    private int orientation = 0;
    private static final String TAG = "w02";

    /**
     * get short value according to the given index.
     *
     * @param data  the image data
     * @param index index
     * @return short value
     */
    private short readShort(byte[] data, int index) {
        // If fewer than two bytes remain at index, the result is 0 instead of an exception.
        short result = 0;
        if (index + 1 < data.length) {
            if (byteOrder == 1) { //big endian(Motorola)
                // The low byte is masked with 0xff so its sign extension cannot overwrite the high
                // byte.
                result = (short) ((data[index] << 8) | (data[index + 1] & 0xff));
            } else { //little endian(Intel)
                result = (short) ((data[index + 1] << 8) | (data[index] & 0xff));
            }
        }
        return result;
    }


    /**
     * Each IFD entry is 12 bytes, with the tag in the first two bytes and a short value at offset
     * 8. With index 22, entry 2 starts at 46 and its value is read at 54. A negative count skips
     * the loop. The last orientation entry wins.
     */
    private boolean parseIfd(byte[] data, int index) {
        for (int i = 0; i < ifdEntryCount; ++i) {
            int position = index + 12 * i;
            short tag = readShort(data, position);
            if (tag == 0x0112) {// 0x0112: orientation tag
                position += 8;
                orientation = readShort(data, position);
            }
        }
        return true;
    }


    /**
     * Accepts only 'II' (little endian) or 'MM' (big endian). On false, byteOrder keeps its
     * previous value.
     */
    private boolean setByteOrder(byte[] data, int index) {
        if (index < data.length - 1 && data[index] == 0x49 && data[index + 1] == 0x49) {
            byteOrder = 0;
            return true;
        }
        if (index < data.length - 1 && data[index] == 0x4D && data[index + 1] == 0x4D) {
            byteOrder = 1;
            return true;
        }
        return false;
    }

    /**
     * parser the header info of image, get header index an header byte order if it has.
     *
     * @param data the image data
     * @return true: the Exif header was parsed ;false: no usable Exif header
     */
    public boolean parse(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }

        boolean found = false;
        int headerPosition = -1;
        // Only the first marker is used. A marker starting in the last four bytes is not checked.
        for (int i = 0, len = data.length; i < len - 4; ++i) {
            if (data[i] == EXIF_HEADER[0] &&
                    data[i + 1] == EXIF_HEADER[1] &&
                    data[i + 2] == EXIF_HEADER[2] &&
                    data[i + 3] == EXIF_HEADER[3]) {
                found = true;
                headerPosition = i;
                break;
            }
        }

        if (!found) {
            return false;
        }

        // The byte order comes 6 bytes after the marker. The entry count at +14 and the entries at
        // +16 assume the 0th IFD directly follows the 8-byte TIFF header. Example: a marker at 6
        // gives order at 12, count at 20, entries from 22.
        if (!setByteOrder(data, headerPosition + 6)) {
            ErrorLogHelper.logWarning(TAG, "setByteOrder return false");
            return false;
        }
        //  0th IFD.
        ifdEntryCount = readShort(data, headerPosition + 14);
        return parseIfd(data, headerPosition + 16);
    }


    /**
     * get orientation from JPEG Header
     *
     * @return int value
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * Same as parse(), but malformed offsets that index past the array give false instead of
     * throwing.
     */
    public boolean parseSafely(byte[] data) {
        try {
            return parse(data);
        } catch (ArrayIndexOutOfBoundsException e) {//catch the ArrayIndexOutOfBoundsException to avoid possible crash, if exif is corrupted.
            ErrorLogHelper.logWarning("ExifHelper", e.toString());
            return false;
        }
    }
}
