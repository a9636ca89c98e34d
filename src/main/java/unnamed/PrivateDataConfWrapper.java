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

/**
 * Facade over the private data conference. Most calls go to whatever
 * DataSourceFactory.getDataSource() returns at call time; the source is never cached here.
 */
public class PrivateDataConfWrapper
{
    public PrivateDataConfWrapper()
    {
        ErrorLogHelper.logError("IPrivateDataConf", " enter IPrivateDataConf " + this);
    }

    /**
     * Adds the listener to both managers. unregisterPrivateListener removes it from both again.
     */
    public void registerPrivateListener(IHwmPrivateDataConfNotifyCallback privateCallback)
    {
        DataConfManager.getIns()
            .addPrivateListener(privateCallback);
        AuxManager.getIns()
            .addPrivateListener(privateCallback);
    }

    public boolean isPrivateDataConfRunning()
    {
        return DataSourceFactory.getDataSource()
            .isRunning();
    }

    /**
     * True only when another attendee is sharing and that sharer can take annotation requests. It
     * is false when nobody is sharing.
     */
    public boolean isRemoteAnnotationAllowed()
    {
        AttendeeInfo shareUserInfo = NativeSDK.getConfShareApi().getSharingUserInfo();
        if (null == shareUserInfo)
        {
            return false;
        }
        return !shareUserInfo.getIsSelf() && shareUserInfo.getHasRequestAnnotationCapability();
    }

    public SDKERR requestAnnotation(ClearMode clearMode)
    {
        return DataSourceFactory.getDataSource()
            .requestAnnotation(clearMode);
    }

    /**
     * Registers a listener of the share watching events of both data conferences.
     */
    public void addShareWatchingListener(IHwmPrivateDataConfNotifyCallback listener)
    {
        registerPrivateListener(listener);
    }

    /**
     * The auxiliary sharers as AuxManager holds them now.
     */
    public List<AuxSharer> getAuxSharerList()
    {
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

    public void setSharerCallback(SdkCallback callback)
    {
        DataSourceFactory.getDataSource()
            .setSharerCallback(callback);
    }

    public DefaultViewShareOrderType getDefaultViewShareOrder()
    {
        return DataSourceFactory.getDataSource()
            .getDefaultViewShareOrder();
    }

    public ShareType getShareType()
    {
        return DataSourceFactory.getDataSource()
            .getShareType();
    }

    /**
     * The aux type is read from AuxManager, not from the current data source.
     */
    public boolean isAuxDataConf()
    {
        return AuxManager.getIns()
            .getDataConfType() == DataConfType.AUX;
    }

    public boolean isShareEnabled()
    {
        return DataSourceFactory.getDataSource()
            .isShareEnabled();
    }

    /**
     * Only a config value of exactly 1 hides annotator names.
     */
    public boolean isAnnotatorNameHidden()
    {
        return UsgConfigCache.getInstance(AppContextUtils.getApplication())
            .getUsgSwitchConfig()
            .getDisableShowAnnotatorName() == 1;
    }

    public boolean isLocalStateActive()
    {
        return DataSourceFactory.getDataSource()
            .isLocalStateActive();
    }

    public boolean isRemoteStateActive()
    {
        return DataSourceFactory.getDataSource()
            .isRemoteStateActive();
    }

    public boolean isSharing()
    {
        return DataSourceFactory.getDataSource()
            .isSharing();
    }

    public void unregisterPrivateListener(IHwmPrivateDataConfNotifyCallback privateCallback)
    {
        DataConfManager.getIns()
            .removePrivateListener(privateCallback);
        AuxManager.getIns()
            .removePrivateListener(privateCallback);
    }

    public SDKERR stopSharerById(int sharerId)
    {
        return DataSourceFactory.getDataSource()
            .stopSharerById(sharerId);
    }

    public SDKERR setSharerById(int sharer)
    {
        return DataSourceFactory.getDataSource()
            .setSharerById(sharer);
    }

    public SDKERR startShare(AnnotationToolType toolType)
    {
        return DataSourceFactory.getDataSource()
            .startShare(toolType);
    }

    public SDKERR stopShare()
    {
        return DataSourceFactory.getDataSource()
            .stopShare();
    }

    public SDKERR pauseShare()
    {
        return DataSourceFactory.getDataSource()
            .pauseShare();
    }

    public void setAuxSharer(AuxSharer auxSharer)
    {
        DataSourceFactory.getDataSource()
            .setAuxSharer(auxSharer);
    }
}
