/*
 * Gives fixed resource ids for the participants toolbar button: a view id, an image, and a single
 * string used for its normal, checked and unchecked text.
 */
package unnamed;

/**
 * 参会人工具栏按钮
 */
public class ParticipantButtonConfig implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_participants_btn;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_toolbar_btn_participant_str;
    }

    /**
     * Checked and unchecked return the same string as getTextRes, so toggling the button leaves
     * its label unchanged.
     */
    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_participant_str;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_participant_str;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_participant;
    }
}
