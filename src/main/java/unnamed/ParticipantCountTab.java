/*
 * A participant-list tab whose title is a localized label followed by a number in parentheses.
 * notifyDataChanged refreshes it from the SDK's attendee size.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;

public class ParticipantCountTab extends BaseTabItem {

    private void updateTabCount(int count) {
        ErrorLogHelper.logError("InMeetingTab", "updateTabCount: " + count);
        String suffix = "(" + count + ")";
        StringBuilder display = new StringBuilder()
                .append(getStringOrEmpty(HwmconfStringIds.hwmconf_participant_list_option_meeting)).append(suffix);
        setTitle(display);
    }

    @Override
    public void selectTab(int tabIndex) {
        super.selectTab(tabIndex);
        // The same integer selects the tab and is shown as the count, so 3 gives the label
        // followed by (3).
        updateTabCount(tabIndex);
    }

    @Override
    protected int getTabId() {
        return ViewIds.hwmconf_in_meeting_tab;
    }

    @Override
    public void notifyDataChanged() {
        // Stays 0 when the SDK returns no size info.
        int selectIndex = 0;
        AttendeeSizeInfo sizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        if (sizeInfo != null) {
            selectIndex = sizeInfo.getVideoAttendeeSize();
        }
        selectTab(selectIndex);
    }
}
