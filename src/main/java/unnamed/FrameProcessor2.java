/*
 * Base for per-frame texture processing. Each onFrameAvailable call records the frame's texture
 * id, size, orientation and timestamp in protected fields, then calls the matching processFrame.
 * Subclasses read the current frame from those fields rather than from parameters. One entry point
 * also passes an EGL context and a mirror flag; the other passes neither.
 */
package unnamed;

import android.opengl.EGLContext;

public abstract class FrameProcessor2 {
  /**
   * A texture id of -1 and zero sizes mean no frame has arrived yet.
   */
  protected int mTextureId = -1;
  protected int mTextureWidth = 0;
  protected int mTextureHeight = 0;
  protected int mOrientation = 0;
  protected long mTimeStamp = 0;

  private void setFrameState(int textureId,
                             int textureWidth,
                             int textureHeight,
                             int orientation,
                             long timeStamp) {
    this.mTextureId = textureId;
    this.mTextureWidth = textureWidth;
    this.mTextureHeight = textureHeight;
    this.mOrientation = orientation;
    this.mTimeStamp = timeStamp;
  }

  public void onFrameAvailable(EGLContext eglContext,
                               int textureId,
                               boolean mirror,
                               int textureWidth,
                               int textureHeight,
                               int orientation,
                               long timeStamp) {
    // State is stored first so that processFrame sees this frame's values rather than the previous
    // frame's.
    setFrameState(textureId, textureWidth, textureHeight, orientation, timeStamp);
    processFrame(eglContext, mirror);
  }

  public void onFrameAvailable(int textureId,
                               int textureWidth,
                               int textureHeight,
                               int orientation,
                               long timeStamp) {
    setFrameState(textureId, textureWidth, textureHeight, orientation, timeStamp);
    processFrame();
  }

  protected abstract void processFrame(EGLContext eglContext, boolean mirror);

  protected abstract void processFrame();
}
