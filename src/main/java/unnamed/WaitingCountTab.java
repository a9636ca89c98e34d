package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

/**
 * Waiting-room tab: the waiting label followed by the number of waiting attendees, for example
 * the label plus "(2)".
 */
public class WaitingCountTab extends BaseTabItem {

    @Override
    public void selectTab(int count) {
        super.selectTab(count);
        setTitle(getStringOrEmpty(HwmconfStringIds.hwmconf_participant_list_option_waiting) + "(" + count + ")");
    }

    @Override
    protected int getTabId() {
        return ViewIds.hwmconf_waiting_tab;
    }

    /**
     * The count is read again from the SDK's waiting list; a missing list counts as 0.
     */
    @Override
    public void notifyDataChanged() {
        List<AttendeeInfo> waitingList = NativeSDK.getConfStateApi().getWaitingList();
        selectTab(waitingList == null ? 0 : waitingList.size());
    }
}
