/*
 * Callback interface for an image editor: zoom, rotation, drag, preview and saving of a filtered
 * Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageEditorListener {
  void setZoom(int sx);

  void saveImage(Bitmap filterBitmap, String type);

  void showPreview(Bitmap filterBitmap, boolean cmdShow);

  void setRotation(int angle);

  boolean onDrag(float lastX, float lastY);
}
