/*
 * Receives corporate-config, pair-code and share-VMR notifications as a
 * PrivateLoginNotifyCallback. Each handler logs a warning when its argument is null and otherwise
 * gates its work on isConfigPending, which returns false in every path shown. createConfigInfo
 * copies three corporate flags into a CorpConfigInfo and logs them, and onCorpConfigInfoChanged is
 * its only caller.
 */
package unnamed;

import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.ProjectionCodeInfo;
import com.huawei.hwmsdk.model.result.ShareVmrInfo;

public class ConfNotifyCallback2 extends PrivateLoginNotifyCallback {
    private static final String TAG = "pw";

    /**
     * Builds a fresh CorpConfigInfo. For a null param none of its setters are called, so it keeps
     * CorpConfigInfo's own defaults. The record flag comes from getHasRecordPerm. The three values
     * are logged at error level, read back from the new object rather than from the param.
     */
    private CorpConfigInfo createConfigInfo(CorpConfigParam corpConfigParam) {
        CorpConfigInfo confCloudConfig = new CorpConfigInfo();
        if (corpConfigParam != null) {
            confCloudConfig.setEnablePstn(corpConfigParam.getEnablePstn());
            confCloudConfig.setEnableRecord(corpConfigParam.getHasRecordPerm());
            confCloudConfig.setCorpEnableSummary(corpConfigParam.getCorpEnableSummary());
            StringBuilder sb = new StringBuilder();
            sb.append(" createConfigInfo enablePstn : ");
            sb.append(confCloudConfig.getEnablePstn());
            sb.append(" , enableRecord : ");
            sb.append(confCloudConfig.getEnableRecord());
            sb.append(" , corpEnableSummary : ");
            sb.append(confCloudConfig.getCorpEnableSummary());
            ErrorLogHelper.logError(TAG, sb.toString());
        }
        return confCloudConfig;
    }

    // isConfigPending() always returns false, so the branches below never run
    @Override // com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback
    public void onCorpConfigInfoChanged(CorpConfigParam corpConfigParam) {
        // A null argument only logs a warning and returns, so nothing reaches the SDK caller.
        if (corpConfigParam == null) {
            ErrorLogHelper.logWarning(TAG, " onCorpConfigInfoChanged var1 is null.");
        } else if (isConfigPending()) {
            ErrorLogHelper.logError(TAG, " onCorpConfigInfoChanged ");
            SiteConfig.getInstance().getNotifyHandler();
            createConfigInfo(corpConfigParam);
            throw null;
        }
    }

    /**
     * Returns false in every case. When SiteConfig.getInstance() is null it returns early;
     * otherwise it fetches the notify handler, discards it and still returns false.
     */
    private boolean isConfigPending() {
        if (SiteConfig.getInstance() == null) {
            return false;
        }
        SiteConfig.getInstance().getNotifyHandler();
        return false;
    }

    @Override // com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback
    public void onRequestPairCodeNotify(ProjectionCodeInfo projectionCodeInfo) {
        if (projectionCodeInfo == null) {
            ErrorLogHelper.logWarning(TAG, " onRequestPairCodeNotify var1 is null.");
        } else if (isConfigPending()) {
            String projectCode = projectionCodeInfo.getProjectCode();
            ErrorLogHelper.logError(TAG, " onRequestPairCodeNotify, pairCode: " + projectCode);
            SiteConfig.getInstance().getNotifyHandler();
            throw null;
        }
    }

    @Override // com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback
    public void onShareVmrInfoNotify(ShareVmrInfo shareVmrInfo) {
        if (shareVmrInfo == null) {
            ErrorLogHelper.logWarning(TAG, " onShareVmrInfoNotify var1 is null.");
        } else if (isConfigPending()) {
            ErrorLogHelper.logError(TAG, " onShareVmrInfoNotify ");
            SiteConfig.getInstance().getNotifyHandler();
            throw null;
        }
    }
}
