/*
 * Builds display strings for meeting rooms from a default VmrInfo and a list of others: a duration
 * hint and a slash-separated capability summary. Null inputs, null list entries and an empty list
 * are treated as absent.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VmrTextUtils {

    /**
     * Durations are gathered into a set, so duplicates collapse, and the default room counts only
     * when it has a confId or shared rooms enabled.
     */
    public static String getDurationText(VmrInfo defaultVmr, VmrInfoList vmrInfoList) {
        Set<Integer> durationList = new HashSet<>();
        if (hasConfId(defaultVmr) || isShareVmrEnabled(defaultVmr)) {
            // 时间要取默认VMR 和 所有VMR中的最大时长
            durationList.add(defaultVmr.getDuration());
        }

        if (hasVmrs(vmrInfoList)) {
            for (VmrInfo vmrInfo : vmrInfoList.getVmrs()) {
                if (vmrInfo != null) {
                    durationList.add(vmrInfo.getDuration());
                }
            }
        }

        List<Integer> duration = new ArrayList<>(durationList);
        Collections.sort(duration);

        String durationHint = "";
        // No durations yields the 45-minute text; a smallest value of 0 means unlimited; otherwise
        // the largest is shown. Example: {30, 120} gives the 120-minute text, {0, 60} gives
        // unlimited.
        if (duration.isEmpty()) {
            durationHint = AppContextUtils.getContext().getString(R.string.hwmconf_limit_minute, 45);
        } else if (duration.get(0) == 0) {
            durationHint = AppContextUtils.getContext().getString(R.string.hwmconf_unlimited_time) ;
        } else {
            durationHint = AppContextUtils.getContext().getString(R.string.hwmconf_limit_minute, duration.get(duration.size() - 1)) ;
        }
        return durationHint;
    }

    /**
     * Labels for concurrent meetings and shared rooms come first, then one free-meeting label per
     * distinct maxParties, largest first; maxParties 100, 50, 100 yield labels for 100 then 50.
     */
    public static String getCapabilityText(VmrInfo defaultVmr, VmrInfoList vmrInfoList) {
        StringBuilder builder = new StringBuilder();
        if (hasConfId(defaultVmr)) {
            builder.append(AppContextUtils.getContext().getString(R.string.hwmconf_meeting_concurrent));
            builder.append('/');
        }
        if (isShareVmrEnabled(defaultVmr)) {
            builder.append(AppContextUtils.getContext().getString(R.string.hwmconf_share_vmr));
            builder.append('/');
        }

        if (hasVmrs(vmrInfoList)) {
            Set<Integer> capability = new HashSet<>();
            for (VmrInfo vmrInfo : vmrInfoList.getVmrs()) {
                if (vmrInfo != null) {
                    capability.add(vmrInfo.getMaxParties());
                }
            }
            List<Integer> caps = new ArrayList<>(capability);
            // 降序排列
            Collections.sort(caps, Collections.reverseOrder());
            for (Integer cap: caps) {
                builder.append(AppContextUtils.getContext().getString(R.string.hwmconf_free_meeting, cap));
                builder.append('/');
            }
        }
        // Each label appends a slash, so the trailing one is removed; with no labels the result is
        // an empty string.
        if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '/') {
            builder.setLength(builder.length() - 1);
        }

        return builder.toString();
    }

    private static boolean hasConfId(VmrInfo defaultVmr) {
        return defaultVmr != null && !TextUtils.isEmpty(defaultVmr.getConfId());
    }

    private static boolean isShareVmrEnabled(VmrInfo defaultVmr) {
        return defaultVmr != null && defaultVmr.getIsEnableShareVmr();
    }

    private static boolean hasVmrs(VmrInfoList vmrInfoList) {
        // Emptiness is judged by getNumOfVmrs, not by the size of the list getVmrs returns.
        return vmrInfoList != null && vmrInfoList.getNumOfVmrs() > 0;
    }
}
