/*
 * Lets an invitation through unless the corporation config has PSTN off and the list holds a
 * mobile or fixed-line attendee.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.List;

/**
 * Phone attendees (mobile or fixed numbers) may only be invited when the corporation has the PSTN
 * permission.
 */
public class PstnPermissionHelper {
    public static boolean isAllowed(List attendees) {
        CorpConfigParam corpInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
        // A null list passes, and any list passes when PSTN is on; a null config falls through to
        // the check of each attendee.
        if (attendees == null || (corpInfo != null && corpInfo.getEnablePstn())) {
            return true;
        }
        for (Object attendee : attendees) {
            // Each element must be an AttendeeBaseInfo, and the first phone attendee found makes
            // the result false.
            AttendeeType type = ((AttendeeBaseInfo) attendee).getType();
            if (type == AttendeeType.ATTENDEE_TYPE_MOBILE || type == AttendeeType.ATTENDEE_TYPE_TELEPHONE) {
                return false;
            }
        }
        return true;
    }
}
