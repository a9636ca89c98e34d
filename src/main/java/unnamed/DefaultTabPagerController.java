package unnamed;

/**
 * Not-joined tab: the absent label followed by the number of invited attendees not in the
 * meeting, for example the label plus "(4)".
 */
public class DefaultTabPagerController extends BaseTabItem {

    @Override
    public void selectTab(int count) {
        super.selectTab(count);
        setTitle(getStringOrEmpty(HwmconfStringIds.hwmconf_participant_list_option_absent) + "(" + count + ")");
    }

    @Override
    protected int getTabId() {
        return ViewIds.hwmconf_not_in_conf_tab;
    }

    /**
     * Shows the last count again; the list page sets a new one on each update.
     */
    @Override
    public void notifyDataChanged() {
        selectTab(getCount());
    }
}
