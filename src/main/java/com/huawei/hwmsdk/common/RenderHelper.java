/*
 * Prepares renderers from the result object of a call or conference, and converts watch requests
 * into render items for RenderManager. init(Object) tests conference result types first, then call
 * result types, and each match reduces to a video flag plus a server type, with calls counted as
 * MCU. The private init sets AudioDeviceAndroid's JNI type to 1 for MCU or 0 otherwise, and tears
 * down the current render when that type changes. It then sets up video rendering only for video
 * sessions and data rendering every time. processHandle builds the watch list, derives the aux
 * sharer from it and hands both on.
 */
package com.huawei.hwmsdk.common;

import android.view.SurfaceView;

import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoResultInfo;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;
import com.huawei.hwmsdk.model.result.SwitchCallTypeResultInfo;
import com.huawei.media.audio.AudioDeviceAndroid;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogHelper;
import unnamed.RenderManager;

public class RenderHelper {
    private static final String TAG = RenderHelper.class.getSimpleName();

    /**
     * Takes the first non-null entry whose watch type is AUX or WB; a null or empty list, or one
     * with no such entry, yields a new AuxSharer with nothing set.
     */
    private static AuxSharer getAuxSharer(List<GeneralWatchItemParam> paramList) {
        AuxSharer auxSharer = new AuxSharer();

        if (paramList == null || paramList.isEmpty()) {
            return auxSharer;
        }

        for (GeneralWatchItemParam param : paramList) {
            if (null == param) {
                continue;
            }

            GeneralWatchType type = param.getWatchType();
            if (type != GeneralWatchType.AUX && type != GeneralWatchType.WB) {
                continue;
            }

            auxSharer.setUserId(param.getUserId());
            // WB maps to whiteboard sharing and AUX to screen sharing.
            auxSharer.setShareType((type == GeneralWatchType.WB) ? ShareType.SHARE_TYPE_WHITEBOARD
                : ShareType.SHARE_TYPE_SCREEN);
            break;
        }

        return auxSharer;
    }

    /**
     * An object that matches none of the eight result types does nothing beyond the log line.
     */
    public static void init(Object result) {
        ErrorLogHelper.logError(TAG, " init ");
        if (initRenderInConf(result)) {
            return;
        }

        if (initRenderInCall(result)) {
            return;
        }
    }

    private static boolean initRenderInCall(Object result) {
        if (result instanceof StartCallResult) {
            // Call results carry no server type, so MCU is passed for all four kinds.
            init(((StartCallResult) result).getCallType() == CallType.VIDEO, ConfServerType.MCU);
            return true;
        }

        if (result instanceof CallInComingInfo) {
            init(((CallInComingInfo) result).getCallType() == CallType.VIDEO, ConfServerType.MCU);
            return true;
        }

        if (result instanceof SwitchCallTypeResultInfo) {
            init(((SwitchCallTypeResultInfo) result).getCallType() == CallType.VIDEO, ConfServerType.MCU);
            return true;
        }

        if (result instanceof AcceptTransferVideoResultInfo) {
            init(((AcceptTransferVideoResultInfo) result).getCallType() == CallType.VIDEO, ConfServerType.MCU);
            return true;
        }

        return false;
    }

    private static boolean initRenderInConf(Object result) {
        if (result instanceof CreateConfResult) {
            CreateConfResult createConfResult = (CreateConfResult) result;
            init(createConfResult.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO,
                createConfResult.getConfServerType());
            return true;
        } else if (result instanceof MeetingInfo) {
            MeetingInfo meetingInfo = (MeetingInfo) result;
            init(meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO,
                meetingInfo.getConfServerType());
            return true;
        } else if (result instanceof ConfIncomingInfo) {
            ConfIncomingInfo info = (ConfIncomingInfo) result;
            init(info.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO,
                info.getConfServerType());
            return true;
        }else if (result instanceof ConfConnectedInfo) {
            ConfConnectedInfo info = (ConfConnectedInfo) result;
            init(info.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO,
                info.getConfServerType());
            return true;
        }

        return false;
    }

    public static void refreshRemoteVideo() {

    }


    /**
     * Null entries are skipped with a warning. Entries without a SurfaceView are also skipped
     * unless they watch WB or AUX, which go through with a null view. Null input gives an empty
     * list, and both that list and a blank AuxSharer are still pushed on.
     */
    public static List<GeneralWatchItemParam> processHandle(List<GeneralWatchItemParamEx> datas) {
        List<GeneralWatchItemParam> items = new ArrayList<>();

        if (datas != null) {
            for (GeneralWatchItemParamEx paramEx : datas) {
                if (paramEx == null) {
                    ErrorLogHelper.logWarning(TAG, "GeneralWatch paramEx == null");
                    continue;
                }
                GeneralWatchItemParam item = new GeneralWatchItemParam()
                    .setResolutionLevel(paramEx.getResolutionLevel())
                    .setUserId(paramEx.getUserId())
                    .setWatchType(paramEx.getWatchType());
                item.setDecFrameRate(paramEx.getDecFrameRate());
                item.setCombineCoordinator(paramEx.getCombineCoordinator());

                SurfaceView surfaceView = paramEx.getSurfaceView();
                if (surfaceView == null &&
                    item.getWatchType() != GeneralWatchType.WB &&
                    item.getWatchType() != GeneralWatchType.AUX) {
                    ErrorLogHelper.logWarning(TAG, "GeneralWatch processHandle surfaceView is null");
                    continue;
                }
                if (RenderManager.getInstance().isRtc()) {
                    // In RTC mode the index is offset by 10000 and the view is attached as well: a
                    // view index of 3 becomes render 10003, while non-RTC mode keeps 3.
                    int index = RenderManager.getInstance().getViewIndex(surfaceView) + 10000;
                    item.setRender(index);
                    item.setRenderView(surfaceView);
                } else {
                    int index = RenderManager.getInstance().getViewIndex(surfaceView);
                    item.setRender(index);
                }
                items.add(item);
            }
        }

        // The sharer is derived from the converted items, so an entry dropped above can never
        // become the sharer.
        AuxSharer auxSharer = getAuxSharer(items);
        DataConfSDK.getPrivateDataConfApi().setAuxSharer(auxSharer);
        RenderManager.getInstance().setGeneralWatchItems(items);
        return items;
    }

    public static void unInit() {
        ErrorLogHelper.logError(TAG, " unInit ");
        RenderManager.getInstance().unInitRender();
    }

    private static void init(boolean isVideo, ConfServerType confServerType) {
        ErrorLogHelper.logError(TAG, " init isVideo: " + isVideo + " confServerType: " + confServerType);
        // For example, MCU gives 1: if the JNI type was 0, it becomes 1 and the old render is torn
        // down before the new setup, while a repeated MCU init skips the teardown.
        int type = (confServerType == ConfServerType.MCU) ? 1 : 0;
        if (AudioDeviceAndroid.getJniType() != type) {
            AudioDeviceAndroid.setJniType(type);
            unInit();
        }
        if (isVideo) {
            RenderManager.getInstance().initRender(SdkPreInit.getInstance().getApplication(), confServerType);
        }
        // Data rendering is set up whether or not the session has video.
        RenderManager.getInstance().initDataRender(SdkPreInit.getInstance().getApplication());
    }
}
