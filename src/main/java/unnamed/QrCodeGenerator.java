/*
 * Encodes text with ZXing's QRCodeWriter, using UTF-8 and the caller's quiet-zone margin. It then
 * copies the BitMatrix module by module into an ARGB_8888 bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code for a text into a bitmap of the given size, dark modules in colorBlack and the
 * rest in colorWhite. Returns null when the text cannot be encoded.
 */
public final class QrCodeGenerator {
    private static final String TAG = QrCodeGenerator.class.getSimpleName();

    private QrCodeGenerator() {
    }

    public static Bitmap generate(String content, int width, int height, int margin, int colorBlack, int colorWhite) {
        // Null or empty text, or a size that is not positive, returns null before ZXing is called.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        BitMatrix matrix;
        try {
            // ZXing scales the code to the requested size; a WriterException or
            // IllegalArgumentException is logged and ends as null.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            ErrorLogHelper.logWarning(TAG, "generate failed: " + e.getMessage());
            return null;
        }
        // The buffer is row-major, so pixel (x, y) sits at y * width + x; with width 200, pixel
        // (5, 2) is index 405.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because each bitmap row is exactly one buffer row.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
