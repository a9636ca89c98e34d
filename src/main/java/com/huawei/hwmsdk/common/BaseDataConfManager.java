/*
 * Holds the shared state for watching a remote share or whiteboard: the watching status, share
 * type, annotation flag and the ShareView that renders it. Subclasses call notifyShareViewStatus
 * when watching starts or stops. It updates the view and, only on an actual status change, sends
 * the new status to both listener lists. Whiteboard data and whiteboard start/stop events go only
 * to the private listener list. Each dispatch loop catches RuntimeException per listener, so a
 * failing listener is logged and the rest are still called.
 */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.enums.SharingStopReason;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;
import com.huawei.media.data.ConfGLView;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ErrorLogHelper;
import unnamed.WhiteboardUtil;

public class BaseDataConfManager {
    private static final String TAG = "BaseDataConfManager";

    /**
     * Lives as long as the manager and is cleared on STOP rather than replaced.
     */
    protected final ShareView mShareView = new ShareView();

    protected ShareWatchingStatus mWatchShareStatus = ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP;
    protected ShareType mShareType = ShareType.SHARE_TYPE_SCREEN;

    /**
     * Reset to false in notifyShareViewStatus when watching stops.
     */
    protected boolean mIsCanDoAnnotation = false;

    // 订阅共享或白板的监听接口
    protected final CopyOnWriteArrayList<IHwmConfShareNotifyCallback> mConfShareListenerList = new CopyOnWriteArrayList<>();

    /**
     * Copy-on-write lists let the dispatch loops iterate a snapshot while listeners are added or
     * removed from other threads. The synchronized add methods keep the contains-then-add check
     * from inserting duplicates.
     */
    protected final CopyOnWriteArrayList<IHwmPrivateDataConfNotifyCallback> mPrivateDataConfListenerList = new CopyOnWriteArrayList<>();

    /**
     * 添加观看共享相关监听
     */
    public synchronized void addListener(IHwmConfShareNotifyCallback listener) {
        // Null and already-registered listeners are ignored, so registering twice does not double
        // notifications.
        if (listener != null && !mConfShareListenerList.contains(listener)) {
            mConfShareListenerList.add(listener);
        }
    }

    /**
     * 添加通知观看共享相关监听
     */
    public synchronized void addPrivateListener(IHwmPrivateDataConfNotifyCallback listener) {
        if (listener != null && !mPrivateDataConfListenerList.contains(listener)) {
            mPrivateDataConfListenerList.add(listener);
        }
    }

    public boolean canDoAnnotation() {
        return mIsCanDoAnnotation;
    }

    /**
     * Screen, program and camera shares yield 2, and every other share type, e.g. whiteboard,
     * yields 512. The value is passed to setViewType on the current view.
     */
    public int getComponentType() {
        if (mShareType == ShareType.SHARE_TYPE_PROGRAM || mShareType == ShareType.SHARE_TYPE_SCREEN ||
            mShareType == ShareType.SHARE_TYPE_CAMERA) {
            return 2;
        } else {
            return 512;
        }
    }

    public ShareView getShareView() {
        return mShareView;
    }

    public ShareWatchingStatus getWatchShareStatus() {
        return mWatchShareStatus;
    }

    public ShareType getWatchingShareType() {
        return mShareType;
    }

    /**
     * Covers the same three types that getComponentType maps to 2.
     */
    protected boolean isReceivingScreenShare(ShareType shareType) {
        return shareType == ShareType.SHARE_TYPE_PROGRAM || shareType == ShareType.SHARE_TYPE_SCREEN ||
            shareType == ShareType.SHARE_TYPE_CAMERA;
    }

    protected void notifyShareViewStatus(ShareWatchingStatus status) {
        // 更新viewType
        if (status == ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP) {
            mIsCanDoAnnotation = false;
            mShareView.clearView();
        } else if (status == ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV) {
            // 设置当前观看的视图类型
            if (mShareView.getCurrentView() instanceof ConfGLView) {
                ConfGLView confGLView = (ConfGLView)mShareView.getCurrentView();
                confGLView.setViewType(getComponentType());
                confGLView.update();
            } else if (mShareView.getCurrentView() instanceof com.huawei.mediaaux.data.ConfGLView) {
                com.huawei.mediaaux.data.ConfGLView confGLView = (com.huawei.mediaaux.data.ConfGLView)mShareView.getCurrentView();
                confGLView.setViewType(getComponentType());
                confGLView.update();
            }
        }

        // 通过监听器通知外发共享通知
        if (mWatchShareStatus != status) {
            mWatchShareStatus = status;
            notifyWatchingShareStatusChanged(mWatchShareStatus);
        }
    }

    protected void notifyWatchingShareStatusChanged(ShareWatchingStatus status) {
        for (IHwmConfShareNotifyCallback listener : mConfShareListenerList) {
            try {
                listener.onWatchingShareStatusChanged(status);
            } catch (RuntimeException e) {
                ErrorLogHelper.logError(TAG, e.toString());
            }
        }

        // Read once so that every private listener in this pass gets the same share type, even if
        // mShareType changes meanwhile.
        ShareType shareType = mShareType;
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onWatchingShareStatusChanged(shareType, status);
            } catch (RuntimeException e) {
                ErrorLogHelper.logError(TAG, e.toString());
            }
        }
    }

    protected void notifyWhiteboardRecv(byte[] data, int size) {
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onWhiteboardRecvNotify(data, size);
            } catch (RuntimeException e) {
                ErrorLogHelper.logError(TAG, e.toString());
            }
        }
    }

    protected void notifyWhiteboardShareStarted() {
        ErrorLogHelper.logInfo(TAG, " notifyWhiteboardShareStarted ");
        // WhiteboardUtil is told before any listener is notified.
        WhiteboardUtil.onShareStarted();
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onWhiteboardShareStarted();
            } catch (RuntimeException e) {
                ErrorLogHelper.logError(TAG, e.toString());
            }
        }
    }

    protected void notifyWhiteboardShareStopped(SharingStopReason reason) {
        ErrorLogHelper.logInfo(TAG, " notifyWhiteboardShareStopped " + reason);
        for (IHwmPrivateDataConfNotifyCallback listener : mPrivateDataConfListenerList) {
            try {
                listener.onWhiteboardShareStopped(reason);
            } catch (RuntimeException e) {
                ErrorLogHelper.logError(TAG, e.toString());
            }
        }
    }

    /**
     * 移除观看共享监听
     */
    public synchronized void removeListener(IHwmConfShareNotifyCallback listener) {
        mConfShareListenerList.remove(listener);
    }

    /**
     * 移除通知观看共享监听
     */
    public synchronized void removePrivateListener(IHwmPrivateDataConfNotifyCallback listener) {
        mPrivateDataConfListenerList.remove(listener);
    }
}
