/*
 * Subclass of VideoStatsInfo that adds no fields or behaviour.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.VideoStatsInfo;

public class ExtendedVideoStatsInfo extends VideoStatsInfo {

    public ExtendedVideoStatsInfo() {
        // default constructor
    }
}
