/*
 * Describes a checkable entry purely by resource ids. It uses the lock text by default and when
 * unchecked, the unlock text when checked, a fixed view id, and no image.
 */
package unnamed;

public class ParticipantLockItem implements CheckableItem {
    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_lock;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_unlock;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_lock;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_lock_meeting;
    }

    @Override
    public int getImage() {
        // 0 is never a valid Android resource id.
        return 0;
    }
}
