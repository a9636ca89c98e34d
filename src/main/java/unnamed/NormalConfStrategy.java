/*
 * Supplies the resource ids, flags and more-menu items that a conference detail view uses for a
 * normal conference. Attendee lists pass through unchanged, and both visibility flags are true.
 * buildMenu turns a ConfDetail into a list of inflated menu views, each tagged with its action
 * key.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmsdk.enums.ConfState;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NormalConfStrategy implements ConfDetailProcessor {

    private static final String TAG = "hb5";

    public NormalConfStrategy() {
        ErrorLogHelper.logError(TAG, "NormalConfStrategy");
    }

    /**
     * The item is tagged with its action key, for example "SHARE_CONF". It shows string resource textResId
     * at wrap-content size.
     */
    private ViewGroup createMenuItem(int textResId, String actionKey) {
        // Inflated without a parent, so the layout params are set right after. The tag carries the
        // action key for whatever handles the item.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(AppContextUtils.getApplication()).inflate(R.layout.hwmconf_more_popwindow_item_default, null);
        viewGroup.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        viewGroup.setTag(actionKey);
        ((TextView) viewGroup.findViewById(ViewIds.hwmconf_text)).setText(AppContextUtils.getContext().getString(textResId));
        return viewGroup;
    }

    @Override
    public int getCount() {
        return ResourceIds3.hwmconf_more;
    }

    @Override
    public int getIconRes() {
        return ResourceIds3.hwmconf_type_video_img;
    }

    @Override
    public List filterAttendees(List list) {
        return list;
    }

    @Override
    public int getGuestPwdTitle() {
        return HwmconfStringIds.hwmconf_qr_code_meeting_guest_pwd;
    }

    @Override
    public int getVideoIconRes() {
        return ResourceIds3.hwmconf_ic_video;
    }

    @Override
    public int getMediaType() {
        return HwmconfStringIds.hwmconf_qr_code;
    }

    @Override
    public int getTitleRes() {
        return HwmconfStringIds.hwmconf_info;
    }

    @Override
    public int getAttendeeTitle() {
        return HwmconfStringIds.hwmconf_toolbar_btn_participant_str;
    }

    @Override
    public int getAttendeeTitleResId() {
        return HwmconfStringIds.hwmconf_participant_title_and_num;
    }

    @Override
    public List buildMenu(ConfDetail confDetail) {
        // With no detail, buildMenu returns an empty list instead of one holding only the share
        // item.
        if (confDetail == null) {
            return Collections.emptyList();
        }
        List arrayList = new ArrayList();
        arrayList.add(createMenuItem(HwmconfStringIds.hwmconf_invite_participant, "SHARE_CONF"));
        String hostPwd = confDetail.getHostPwd();
        // The start time is formatted to a minute-precision string and parsed back into a Date.
        // Here it is only checked for null, and a failed parse sends the meeting down the
        // edit-and-cancel branch.
        Date parseDate = DateTimeUtils.parseDate(DateTimeUtils.formatUnixTime(confDetail.getStartTimeStamp(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
        // Without a host password, only the share item is returned.
        if (!TextUtils.isEmpty(hostPwd)) {
            boolean isCycleConference = CycleUtils.isCycleConference(confDetail);
            // A meeting in progress gets only the cancel item after the share item.
            if (parseDate != null && confDetail.getConfStateType() == ConfState.CONF_STATE_GOING) {
                arrayList.add(createMenuItem(HwmconfStringIds.hwmconf_cancel_meeting, "CANCEL_CONF"));
            } else {
                // Example: a recurring meeting not yet in progress yields SHARE_CONF,
                // EDIT_CYCLE_CONF, EDIT_SUB_CONF, CANCEL_CONF. A one-off meeting yields
                // SHARE_CONF, EDIT_CONF, CANCEL_CONF.
                if (isCycleConference) {
                    arrayList.add(createMenuItem(HwmconfStringIds.hwmconf_recurring_edit_recurring_meeting, "EDIT_CYCLE_CONF"));
                    arrayList.add(createMenuItem(HwmconfStringIds.hwmconf_recurring_edit_this_meeting, "EDIT_SUB_CONF"));
                } else {
                    arrayList.add(createMenuItem(HwmconfStringIds.hwmconf_edit_conf, "EDIT_CONF"));
                }
                arrayList.add(createMenuItem(HwmconfStringIds.hwmconf_cancel_meeting, "CANCEL_CONF"));
            }
        }
        return arrayList;
    }

    @Override
    public int getJoinBtnTextRes() {
        return HwmconfStringIds.hwmconf_join_conference_fixed;
    }

    @Override
    public boolean isSchedulerVisible() {
        return true;
    }

    @Override
    public boolean isShowAllowIncoming() {
        return true;
    }

    @Override
    public int getJoinByScanText() {
        return HwmconfStringIds.hwmconf_qr_code_tip;
    }
}
