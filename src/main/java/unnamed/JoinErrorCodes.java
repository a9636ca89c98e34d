/*
 * Collects three meeting SDK error codes into a fixed-size list; Arrays.asList rejects adding or
 * removing entries.
 */
package unnamed;

import com.huawei.hwmsdk.enums.SDKERR;

import java.util.Arrays;
import java.util.List;

public class JoinErrorCodes {
    public static final List joinFailureErrors = Arrays.asList(SDKERR.RTC_SDK_NETWORK_FAILED,
            SDKERR.USG_VMR_RESOURCE_UNAVAILABLE,
            SDKERR.CMS_CONF_NUM_UP_TO_LIMIT);
}
