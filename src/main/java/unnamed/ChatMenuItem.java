/*
 * Supplies the view, text and image resource ids for the in-meeting chat entry as a CheckableItem.
 * The checked and unchecked texts are both the same chat string, so the label does not change with
 * the checked state.
 */
package unnamed;

public class ChatMenuItem implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_chat_btn;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_chat;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_chat;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_chat;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_more_item_chat;
    }
}
