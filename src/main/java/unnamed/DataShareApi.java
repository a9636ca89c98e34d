/*
 * Exposes the native private conference share functions as Java methods and gives the native side
 * callback wrappers built over two listener lists. The constructor registers a result wrapper and
 * a notify wrapper with the IHwmPrivateConfShare singleton, so the notify list must exist before
 * its wrapper is created. Each wrapper method calls the same-named function on that singleton and
 * times it on the wall clock. It then returns the raw boolean, or the int code mapped through
 * SDKERR.enumOf. Listener registration is synchronized; the native calls are not.
 */
package unnamed;

import com.huawei.hwmsdk.callback.IPrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateConfShareResultCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareRenderFrameMode;
import com.huawei.hwmsdk.jni.IHwmPrivateConfShare;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.CastShareConfig;
import com.huawei.hwmsdk.model.result.MobileDataConfParams;
import com.huawei.hwmsdk.model.result.PenInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps the native private conference share API; native calls that take longer than a second are logged.
 */
public class DataShareApi extends SdkApi {

    /**
     * Initialized at declaration, so it is already non-null when the constructor hands it to the
     * result callback wrapper.
     */
    CopyOnWriteArrayList resultCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Assigned in the constructor just before its wrapper is created; addNotifyCallback and
     * removeNotifyCallback change it under the instance lock.
     */
    CopyOnWriteArrayList<IHwmPrivateConfShareNotifyCallback> notifyCallbacks;

    public DataShareApi(long nativeApi) {
        // The share calls below go through the IHwmPrivateConfShare singleton and never read
        // nativeApi.
        super(nativeApi);
        IHwmPrivateConfShare.getInstance().setPrivateConfShareResultCallback(new IPrivateConfShareResultCallback(this.resultCallbacks).getcPointer());
        // Must come before the next line; swapping them would give the notify wrapper a null list.
        this.notifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmPrivateConfShare.getInstance().setPrivateConfShareNotifyCallback(new IPrivateConfShareNotifyCallback(this.notifyCallbacks).getcPointer());
    }

    /**
     * Synchronized so the contains check and the add act as one step against concurrent add and
     * remove calls; a null or already present callback is ignored, so each listener appears at
     * most once.
     */
    public synchronized void addNotifyCallback(IHwmPrivateConfShareNotifyCallback callback) {
        if (null != callback && !this.notifyCallbacks.contains(callback)) {
            this.notifyCallbacks.add(callback);
        }

    }

    /**
     * Every wrapper below uses the same timing pattern: a start at 5000 ms and an end at 6200 ms
     * gives 1200, which exceeds 1000 and logs "initDataConfParams spent 1200"; exactly 1000 does
     * not log.
     */
    public SDKERR initDataConfParams2(MobileDataConfParams initInfo) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().initDataConfParams(initInfo);
        // currentTimeMillis is wall-clock time, so a clock change during the call can distort
        // timeCost, and a negative value never logs.
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "initDataConfParams spent " + timeCost);
        }

        // The native int status becomes an SDKERR; the warning never changes the returned value.
        return SDKERR.enumOf(result);
    }

    /**
     * Returns the native boolean directly, with no SDKERR conversion, after the same timing check.
     */
    public boolean isDataInConf2() {
        long beginTime = System.currentTimeMillis();
        boolean result = IHwmPrivateConfShare.getInstance().isDataInConf();
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "isDataInConf spent " + timeCost);
        }

        return result;
    }

    public boolean isShowAnnotatorName2() {
        long beginTime = System.currentTimeMillis();
        boolean result = IHwmPrivateConfShare.getInstance().isShowAnnotatorName();
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "isShowAnnotatorName spent " + timeCost);
        }

        return result;
    }

    /**
     * A null or unknown callback leaves the list unchanged, and because add blocks duplicates, one
     * call removes a listener fully.
     */
    public synchronized void removeNotifyCallback(IHwmPrivateConfShareNotifyCallback callback) {
        this.notifyCallbacks.remove(callback);
    }

    /**
     * status is forwarded unchanged to the native call.
     */
    public SDKERR responseAnnotationRequest2(int status) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().responseAnnotationRequest(status);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "responseAnnotationRequest spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * Both arguments pass straight to native savePic; a slow save shows up only as a warning,
     * never as an error code.
     */
    public SDKERR savePic2(int picWidth, String PicPath) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().savePic(picWidth, PicPath);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "savePic spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    public SDKERR setPen2(PenInfo picHeight) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().setPen(picHeight);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setPen spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * viewIndex is forwarded with no range check here.
     */
    public SDKERR setSharePreview2(int viewIndex) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().setSharePreview(viewIndex);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setSharePreview spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    public SDKERR setShareRenderFrameMode2(ShareRenderFrameMode mode) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().setShareRenderFrameMode(mode);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setShareRenderFrameMode spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    public SDKERR setShowAnnotatorName2(boolean show) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().setShowAnnotatorName(show);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setShowAnnotatorName spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * CastShareConfig goes to startCastShare unchanged; the returned code is the only status
     * signal.
     */
    public SDKERR startCastShare2(CastShareConfig shareKey) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().startCastShare(shareKey);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "startCastShare spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    public SDKERR startDataShareAnnotation2(int shareId) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().startDataShareAnnotation(shareId);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "startDataShareAnnotation spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * All five arguments are forwarded in their declared order, so reordering the parameters here
     * changes what the native side receives.
     */
    public SDKERR startWhiteBoard2(int contentSize, int hasSaved, boolean swapIso, boolean hasSave, boolean columnFirst) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().startWhiteBoard(contentSize, hasSaved, swapIso, hasSave, columnFirst);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "startWhiteBoard spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * Takes no arguments and reports status only through the returned SDKERR.
     */
    public SDKERR stopDataShare2() {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().stopDataShare();
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "stopDataShare spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * shareId is forwarded as given; this class keeps no record of ids passed to
     * startDataShareAnnotation2.
     */
    public SDKERR stopDataShareAnnotation2(int shareId) {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().stopDataShareAnnotation(shareId);
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "stopDataShareAnnotation spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * The warning text names the native function, stopDataWhiteBoard, not this method with its 2
     * suffix, as in every wrapper here.
     */
    public SDKERR stopDataWhiteBoard2() {
        long beginTime = System.currentTimeMillis();
        int result = IHwmPrivateConfShare.getInstance().stopDataWhiteBoard();
        long midTime = System.currentTimeMillis();
        long timeCost = midTime - beginTime;
        if (timeCost > 1000L) {
            ErrorLogHelper.logWarning("SDK", "stopDataWhiteBoard spent " + timeCost);
        }

        return SDKERR.enumOf(result);
    }
}
