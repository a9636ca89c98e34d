package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SafeRecycler {
  private final Handler handler = new Handler(Looper.getMainLooper(), new RecycleCallback());

  /**
   * Read and written only under this object's lock, and true only while a direct recycle runs, so
   * a nested call is posted instead.
   */
  private boolean recycling;

  synchronized void recycle(Resource resource, boolean isMainThread) {
    if (!recycling && !isMainThread) {
      // Recycle directly unless already inside a recycle call or deferral is requested;
      // otherwise post the resource to the main thread.
      recycling = true;
      resource.recycle();
      recycling = false;
    } else {
      handler.obtainMessage(1, resource).sendToTarget();
    }
  }

  private static final class RecycleCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
      // Only what == 1 is handled, and other codes return false for default handling.
      if (message.what == 1) {
        ((Resource) message.obj).recycle();
        return true;
      }
      return false;
    }
  }
}
