/*
 * Creates SurfaceViews and maps them to render ids 1 to 18 through a static array shared by every
 * instance. getRenderId finds a view's id or claims the first free slot for it, getItem returns
 * the view registered at an id, and release empties every slot.
 */
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewPool implements VideoViewFactory {
    private static final String logTag = "na6";

    /**
     * Index 0 is never used, so ids run from 1 to 18.
     */
    private static final SurfaceView[] surfaces = new SurfaceView[19];

    private static SurfaceView createSurfaceView(Context context, boolean isLocalView) {
        return new SurfaceView(context);
    }

    @Override
    public Object getItem(int id) {
        int MIN_ITEM_SIZE = 1;
        int MAX_ITEM_SIZE = 19;
        // Ids outside 1 to 18 log a warning and give null, e.g. 0 or 19; an id in range whose slot
        // is empty also gives null.
        if (id >= MIN_ITEM_SIZE && id < MAX_ITEM_SIZE) {
            return surfaces[id];
        } else {
            ErrorLogHelper.logWarning(logTag, "getSurfaceFromIndex out of index " + id);
            return null;
        }
    }

    @Override
    public SurfaceView createLocalView(Context context, boolean bForRecord) {
        // Local and remote views are built the same way; createSurfaceView ignores the flag.
        return createRemoteView(context, bForRecord);
    }

    @Override
    public SurfaceView createRemoteView(Context context, boolean bForRecord) {
        return createSurfaceView(context, bForRecord);
    }

    @Override
    public int getRenderId(SurfaceView surfaceView) {
        if (surfaceView == null) {
            return -1;
        }

        int MIN_ITEM_SIZE = 1;
        int MAX_ITEM_SIZE = 19;

        // The first pass returns an existing id, so the same view never takes two slots.
        for (int i = MIN_ITEM_SIZE; i < MAX_ITEM_SIZE; i++) {
            if (surfaceView == surfaces[i]) {
                return i;
            }
        }
        // The second pass claims the lowest empty slot; once all 18 slots are taken the result is
        // -1, the same as for null.
        for (int j = MIN_ITEM_SIZE; j < MAX_ITEM_SIZE; j++) {
            if (surfaces[j] == null) {
                surfaces[j] = surfaceView;
                return j;
            }
        }
        return -1;
    }

    @Override
    public void release() {
        int MIN_ITEM_SIZE = 1;
        int MAX_ITEM_SIZE = 19;
        for (int i = MIN_ITEM_SIZE; i < MAX_ITEM_SIZE; i++) {
            surfaces[i] = null;
        }
    }
}
