/*
 * Contract for creating local and remote SurfaceView renderers, mapping a view to its render id,
 * fetching items by position and releasing resources.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

public interface VideoViewFactory {
  public abstract Object getItem(int position);

  public abstract int getRenderId(SurfaceView view);

  public abstract void release();

  public abstract SurfaceView createLocalView(Context context,boolean enableZOrderMediaOverlay);

  public abstract SurfaceView createRemoteView(Context context,boolean enableZOrder);
}
