/*
 * Converts an SDK CreateConfResult into a SlideMenuHost, or returns null when the result or its
 * conference ID is missing. Optional string fields are copied only when they are non-empty, so the
 * target keeps its own values for blank fields. The media type is turned into a numeric flag.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.CreateConfResult;

public class CreateConfConverter {

    /**
     * Returns null for a null input or an empty conference ID, so callers must check for null
     * before using the result.
     */
    public static SlideMenuHost toConfInfo(CreateConfResult mCreateInfo) {
        if (mCreateInfo == null) {
            return null;
        }
        String confId = mCreateInfo.getConfId();

        if (TextUtils.isEmpty(confId)) {
            return null;
        }
        SlideMenuHost confInfo = new SlideMenuHost();
        confInfo.setConfId(confId);
        if (!TextUtils.isEmpty(mCreateInfo.getGuestPwd())) {
            confInfo.setGuestPwd(mCreateInfo.getGuestPwd());
        }

        if (!TextUtils.isEmpty(mCreateInfo.getHostPwd())) {
            confInfo.setHostPwd(mCreateInfo.getHostPwd());
        }

        if (!TextUtils.isEmpty(mCreateInfo.getConfSubject())) {
            confInfo.setSubject(mCreateInfo.getConfSubject());
        }

        if (!TextUtils.isEmpty(mCreateInfo.getAccessNumber())) {
            confInfo.setAccessNumber(mCreateInfo.getAccessNumber());
        }

        if (!TextUtils.isEmpty(mCreateInfo.getGuestJoinUri())) {
            confInfo.setGuestJoinUri(mCreateInfo.getGuestJoinUri());
        }

        if (!TextUtils.isEmpty(mCreateInfo.getStartTime())) {
            confInfo.setStartTimeText(mCreateInfo.getStartTime());
        }

        if (!TextUtils.isEmpty(mCreateInfo.getEndTime())) {
            confInfo.setEndTimeText(mCreateInfo.getEndTime());
        }

        if (!TextUtils.isEmpty(mCreateInfo.getSchedUserName())) {
            confInfo.setScheduserName(mCreateInfo.getSchedUserName());
        }

        // Unlike the string fields above, the media flags are always set.
        confInfo.setMediaFlags(CreateConfConverter.toMediaTypeCode(mCreateInfo.getConfMediaType()));

        if (!TextUtils.isEmpty(mCreateInfo.getVmrConfId())) {
            confInfo.setVmrConfId(mCreateInfo.getVmrConfId());
        }
        // 此处无需判断有效性，直接赋值
        confInfo.setStartTimeStamp(mCreateInfo.getStartTimeStamp());
        confInfo.setEndTimeStamp(mCreateInfo.getEndTimeStamp());
        return confInfo;
    }

    /**
     * Compares the enum by identity. CONF_MEDIA_VIDEO gives 21, and any other value, null
     * included, gives 17.
     */
    private static int toMediaTypeCode(ConfMediaType mediaType) {
        return mediaType == ConfMediaType.CONF_MEDIA_VIDEO ? 21 : 17;
    }
}
