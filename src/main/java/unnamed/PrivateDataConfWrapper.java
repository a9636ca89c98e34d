/*
 * Thin facade over the private data-conference API: most methods fetch
 * DataSourceFactory.getDataSource() anew on each call and return its answer unchanged, so they act
 * on whichever data source the factory returns at that moment. Listener registration and removal
 * go to both DataConfManager and AuxManager, so one callback hears both. Besides listener
 * handling, only isRemoteAnnotationAllowed, getAuxSharerList, isAuxDataConf and
 * isAnnotatorNameHidden read other sources. The wrapper has no fields, so instances are
 * interchangeable.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.AuxManager;
import com.huawei.hwmsdk.common.AuxSharer;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.DefaultViewShareOrderType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

public class PrivateDataConfWrapper
{
    /**
     * Construction only logs the instance.
     */
    public PrivateDataConfWrapper()
    {
        ErrorLogHelper.logError("IPrivateDataConf", " enter IPrivateDataConf " + this);
    }

    /**
     * Adds the listener to both managers. removePrivateDataConfNotifyCallback removes it from both
     * again.
     */
    public void addPrivateDataConfNotifyCallback(IHwmPrivateDataConfNotifyCallback privateCallback)
    {
        // The same listener goes to both managers, DataConfManager first;
        // removePrivateDataConfNotifyCallback undoes both in the same order.
        DataConfManager.getIns()
            .addPrivateListener(privateCallback);
        AuxManager.getIns()
            .addPrivateListener(privateCallback);
    }

    public boolean isDataConfConnected()
    {
        return DataSourceFactory.getDataSource()
            .isDataConfConnected();
    }

    public boolean isRemoteAnnotationAllowed()
    {
        // Null when nobody is sharing, which makes annotation not allowed.
        AttendeeInfo shareUserInfo = NativeSDK.getConfShareApi().getSharingUserInfo();
        if (null == shareUserInfo)
        {
            return false;
        }
        // Allowed only on another participant's share whose sharer can take annotation requests;
        // one's own share gives false.
        return !shareUserInfo.getIsSelf() && shareUserInfo.getHasRequestAnnotationCapability();
    }

    public SDKERR clearAnnotation(ClearMode clearMode)
    {
        return DataSourceFactory.getDataSource()
            .clearAnnotation(clearMode);
    }

    /**
     * Registers a listener of the share watching events of both data conferences.
     */
    public void addShareWatchingListener(IHwmPrivateDataConfNotifyCallback listener)
    {
        // Registers on both managers exactly like addPrivateDataConfNotifyCallback, so
        // removePrivateDataConfNotifyCallback undoes it.
        addPrivateDataConfNotifyCallback(listener);
    }

    /**
     * The auxiliary sharers as AuxManager holds them now.
     */
    public List<AuxSharer> getAuxSharerList()
    {
        // Reads AuxManager directly, whereas getAuxSharer and setAuxSharer go through the current
        // data source.
        return AuxManager.getIns()
            .getSharerList();
    }

    public AuxSharer getAuxSharer()
    {
        return DataSourceFactory.getDataSource()
            .getAuxSharer();
    }

    public List getSharerList()
    {
        return DataSourceFactory.getDataSource()
            .getSharerList();
    }

    public void getShowAnnotatorName(SdkCallback callback)
    {
        DataSourceFactory.getDataSource()
            .getShowAnnotatorName(callback);
    }

    public DefaultViewShareOrderType getDefaultViewShareOrderType()
    {
        return DataSourceFactory.getDataSource()
            .getDefaultViewShareOrder();
    }

    public ShareType getShareType()
    {
        return DataSourceFactory.getDataSource()
            .getShareType();
    }

    public boolean isAuxDataConf()
    {
        // Any data conference type other than DataConfType.AUX gives false.
        return AuxManager.getIns()
            .getDataConfType() == DataConfType.AUX;
    }

    public boolean isCanDoAnnotation()
    {
        return DataSourceFactory.getDataSource()
            .isCanDoAnnotation();
    }

    public boolean isAnnotatorNameHidden()
    {
        // Names are hidden only when the USG switch disableShowAnnotatorName equals 1; any other
        // value shows them.
        return UsgConfigCache.getInstance(AppContextUtils.getApplication())
            .getUsgSwitchConfig()
            .getDisableShowAnnotatorName() == 1;
    }

    public boolean isMultiSharingEnabled()
    {
        return DataSourceFactory.getDataSource()
            .isMultiSharingEnabled();
    }

    public boolean isDataConfReconnecting()
    {
        return DataSourceFactory.getDataSource()
            .isDataConfReconnecting();
    }

    public boolean isSupportMultiSharing()
    {
        return DataSourceFactory.getDataSource()
            .isSupportMultiSharing();
    }

    public boolean isShareComponentLoaded()
    {
        return DataSourceFactory.getDataSource()
            .isShareComponentLoaded();
    }

    public void removePrivateDataConfNotifyCallback(IHwmPrivateDataConfNotifyCallback privateCallback)
    {
        DataConfManager.getIns()
            .removePrivateListener(privateCallback);
        AuxManager.getIns()
            .removePrivateListener(privateCallback);
    }

    /**
     * Here and in the setters and start/stop calls below, the SDKERR comes straight from the
     * current data source.
     */
    public SDKERR setAnnotationToolColor(int color)
    {
        return DataSourceFactory.getDataSource()
            .setAnnotationToolColor(color);
    }

    public SDKERR setShowAnnotatorName(int showAnnotator)
    {
        return DataSourceFactory.getDataSource()
            .setShowAnnotatorName(showAnnotator);
    }

    public SDKERR setAnnotationToolType(AnnotationToolType toolType)
    {
        return DataSourceFactory.getDataSource()
            .setAnnotationToolType(toolType);
    }

    public SDKERR startAnnotation()
    {
        return DataSourceFactory.getDataSource()
            .startAnnotation();
    }

    public SDKERR stopAnnotation()
    {
        return DataSourceFactory.getDataSource()
            .stopAnnotation();
    }

    public void setAuxSharer(AuxSharer auxSharer)
    {
        DataSourceFactory.getDataSource()
            .setAuxSharer(auxSharer);
    }
}
