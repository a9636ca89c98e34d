package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.model.result.HistoryConfInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Merges the local and the cloud history of conferences into one list. A conference found in both
 * (same conference UUID) appears once, as its cloud record with the local recording added.
 */
public class HistoryConfMerger {
    private HistoryConfMerger() {
    }

    public static List merge(List localList, List cloudList) {
        List merged = new ArrayList();
        Map<String, HistoryConfInfo> cloudByUuid = new HashMap<>();
        if (cloudList != null) {
            for (Object item : cloudList) {
                HistoryConfInfo info = (HistoryConfInfo) item;
                if (!TextUtils.isEmpty(info.getConfUUID())) {
                    cloudByUuid.put(info.getConfUUID(), info);
                }
                merged.add(info);
            }
        }
        if (localList != null) {
            for (Object item : localList) {
                HistoryConfInfo local = (HistoryConfInfo) item;
                HistoryConfInfo cloud = TextUtils.isEmpty(local.getConfUUID()) ? null : cloudByUuid.get(local.getConfUUID());
                if (cloud == null) {
                    merged.add(local);
                } else if (local.getIsHasLocalRecordFile()) {
                    cloud.setIsHasLocalRecordFile(true);
                    cloud.setLocalRecordFile(local.getLocalRecordFile());
                }
            }
        }
        return merged;
    }
}
