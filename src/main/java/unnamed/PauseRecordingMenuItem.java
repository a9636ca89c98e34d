/*
 * Checkable menu item for pausing a recording. Only its label text is set; its id, checked and
 * unchecked texts and image are all 0.
 */
package unnamed;

public class PauseRecordingMenuItem implements CheckableItem {
    public PauseRecordingMenuItem() {

    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getCheckedText() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_pause_recording;
    }

    @Override
    public int getUnCheckedText() {
        return 0;
    }

    @Override
    public int getImage() {
        return 0;
    }


}
