/*
 * Manages a presenter's lazily created DisplayLayerController and whether that controller sends
 * display-mode callbacks to this presenter. onResume builds the strategy once, as a data view or
 * as a video view for VideoDisplayPresenter subclasses, and registers this presenter as its
 * listener. It sends MODE_VIEW_INIT only when the strategy was newly built. setDisplayEnabled,
 * releaseDisplayStrategy and onDestroy clear the listener before dropping the strategy, so the old
 * instance stops calling back. The share-view queries read straight from NativeSDK's share view
 * and use no presenter state.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;

public abstract class BaseDisplayPresenter implements ConfEventListener4 {
    private static final String TAG = "br";
    DisplayStrategy displayStrategy;
    boolean active = false;
    /**
     * Volatile, so a write on one thread is visible to readers on other threads without locking.
     */
    volatile boolean displayEnabled = false;
    boolean resumed = false;

    /**
     * Returns true only when it creates a new strategy. A repeated call keeps the existing one and
     * returns false, which onResume uses to skip a second MODE_VIEW_INIT.
     */
    private boolean initDisplayStrategy() {
        if (displayStrategy == null) {
            DisplayLayerController.ViewType viewType = DisplayLayerController.ViewType.TYPE_DATA;
            if (this instanceof VideoDisplayPresenter) {
                viewType = DisplayLayerController.ViewType.TYPE_VIDEO;
            }
            displayStrategy = new DisplayLayerController(viewType);
            ErrorLogHelper.logError(TAG, "initDisplayStrategy new instance : " + displayStrategy);
            return true;
        } else {
            ErrorLogHelper.logError(TAG, "initDisplayStrategy, has inited");
            return false;
        }
    }

    private void setDisplayModeChangeCallback(ConfEventListener4 listener) {
        if (displayStrategy != null) {
            ErrorLogHelper.logError(TAG, "setDisplayModeChangeCallback : " + listener);
            displayStrategy.setListener(listener);
        }
    }

    /**
     * True only when display is enabled and ConfUIConfig reports isPendingRejoin; if either flag
     * is false, this is false.
     */
    boolean canDisplay() {
        boolean pendingRejoin = ConfUIConfig.getInstance().isPendingRejoin();
        return displayEnabled && pendingRejoin;
    }

    public boolean isShareLeftEdge() {
        return NativeSDK.getConfShareApi().getShareView().isLeftEdge();
    }

    public boolean isShareNotZoomed() {
        return !NativeSDK.getConfShareApi().getShareView().isZoom();
    }

    public void onDestroy() {
        ErrorLogHelper.logError(TAG, "enter onDestroy ");
        resumed = false;
        active = false;
        // The listener must be cleared before the field is nulled, because afterwards
        // setDisplayModeChangeCallback has no strategy to reach.
        setDisplayModeChangeCallback(null);
        displayStrategy = null;
    }

    public void enableDisplay() {
        displayEnabled = true;
    }

    public void onPause() {
        ErrorLogHelper.logError(TAG, "enter presenter onPause ");
    }

    public void onResume() {
        boolean inited = initDisplayStrategy();
        setDisplayModeChangeCallback(this);
        if (inited) {
            DisplayStrategy strategy = this.displayStrategy;
            if (strategy != null) {
                strategy.onFactorEvent(DisplayLayerController.UpdateEvent.MODE_VIEW_INIT, null);
            }
        } else {
            ErrorLogHelper.logError(TAG, "resume from onCreate, no need to update UI twice");
        }
    }

    public void releaseDisplayStrategy() {
        setDisplayModeChangeCallback(null);
        displayStrategy = null;
    }

    public boolean isShareRightEdge() {
        return NativeSDK.getConfShareApi().getShareView().isRightEdge();
    }

    /**
     * The flag is stored first, because canDisplay reads it. On true, this builds the strategy if
     * absent and registers the listener, without sending MODE_VIEW_INIT. On false, it detaches and
     * drops the strategy, so a later onResume builds a fresh one and sends MODE_VIEW_INIT.
     */
    public void setDisplayEnabled(boolean enabled) {
        this.displayEnabled = enabled;
        if (canDisplay()) {
            initDisplayStrategy();
            setDisplayModeChangeCallback(this);
        } else {
            setDisplayModeChangeCallback(null);
            displayStrategy = null;
        }
    }
}
