/*
 * Checkable item for taking back the host role. Its checked, unchecked and plain text all use the
 * same retrieve-host string, and getImage returns 0 instead of an image resource.
 */
package unnamed;

/**
 * 收回主持人
 */

public class HostRetrieveItem implements CheckableItem {


    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_retrieve_chair;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_retrieve_host;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_retrieve_host;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_retrieve_host;
    }
}
