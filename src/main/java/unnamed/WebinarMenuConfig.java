/*
 * Webinar variant of ConfDetailProcessor. Most methods return fixed string, drawable or layout ids
 * for titles, icons and join and QR texts. Two methods return false, for scheduler visibility and
 * for the allow-incoming option. filterAttendees removes hosts from the given list. buildMenu
 * returns one or two share rows, inflated from a layout and each tagged with its action string.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WebinarMenuConfig implements ConfDetailProcessor {
    @Override
    public int getAttendeeTitle() {
        return HwmconfStringIds.hwmconf_webinar_panelist;
    }

    @Override
    public int getCount() {
        return DrawableResources.hwmconf_share;
    }

    @Override
    public int getIconRes() {
        return DrawableResources.hwmconf_type_webinar_img;
    }

    @Override
    public List filterAttendees(List attendees) {
        // A null or empty list yields null, not an empty list.
        if (attendees == null || attendees.size() == 0) {
            return null;
        }

        // The given list is changed in place and then returned, so callers see the hosts removed
        // from their own list. Removal goes through the iterator, which avoids a
        // ConcurrentModificationException, and the list must support removal.
        Iterator it = attendees.iterator();
        while (it.hasNext()) {
            AttendeeBaseInfo attendee = (AttendeeBaseInfo) it.next();
            if (attendee.getRole() == ConfRole.ROLE_HOST) {
                // 过滤主持人
                it.remove();
            }
        }

        return attendees;
    }

    @Override
    public int getGuestPwdTitle() {
        return HwmconfStringIds.hwmconf_webinar_attendee_pwd;
    }

    @Override
    public int getJoinBtnTextRes() {
        return HwmconfStringIds.hwmconf_webinar_join_conf;
    }

    @Override
    public boolean isSchedulerVisible() {
        return false;
    }

    @Override
    public boolean isShowAllowIncoming() {
        return false;
    }

    @Override
    public int getJoinByScanText() {
        return HwmconfStringIds.hwmconf_webinar_qr_code_tip;
    }

    @Override
    public int getVideoIconRes() {
        return DrawableResources.hwmconf_ic_webinar;
    }

    @Override
    public int getMediaType() {
        return HwmconfStringIds.hwmconf_webinar_qr_code;
    }

    @Override
    public int getTitleRes() {
        return HwmconfStringIds.hwmconf_webinar_detail;
    }

    @Override
    public int getAttendeeTitleResId() {
        return HwmconfStringIds.hwmconf_webinar_participant_title_and_num;
    }

    @Override
    public List buildMenu(ConfDetail confDetail) {
        // A null detail returns an immutable empty list.
        if (confDetail == null) {
            return Collections.emptyList();
        }

        List list = new ArrayList();

        // A host gets the guest share row first and then the audience row, a list of size 2.
        // Anyone else gets only the audience row, a list of size 1.
        if (confDetail.getSelfConfRole() == ConfRole.ROLE_HOST) {
            list.add(createPopItem(HwmconfStringIds.hwmconf_webinar_share_guest, "SHARE_GUEST_CONF"));
        }
        list.add(createPopItem(HwmconfStringIds.hwmconf_webinar_share_audience, "SHARE_AUDIENCE_CONF"));

        return list;
    }

    /**
     * Inflates the default pop-window row from the currently resumed activity with no parent.
     * Because there is no parent, wrap-content layout params are set explicitly. The tag carries
     * the action string, such as "SHARE_AUDIENCE_CONF".
     */
    private ViewGroup createPopItem(int id, String s) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(ActivityStackManager.getInstance().getResumeActivity())
                .inflate(R.layout.hwmconf_more_popwindow_item_default, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        viewGroup.setLayoutParams(layoutParams);
        viewGroup.setTag(s);

        TextView textView = viewGroup.findViewById(ViewIds.hwmconf_text);
        // The label comes from the application context, not from the activity used to inflate the
        // row.
        textView.setText(AppContextUtils.getContext().getString(id));

        return viewGroup;
    }
}
