/*
 * Checkable item with a fixed view id. One string resource serves as its label and as both its
 * checked and unchecked text.
 */
package unnamed;

public class HandsDownItem implements CheckableItem {

    @Override
    public int getId()
    {
        return R.id.hwmconf_participant_bottom_hands_down;
    }

    @Override
    public int getTextRes()
    {
        return R.string.hwmconf_put_hands_down;
    }

    @Override
    public int getImage()
    {
        // 0 is returned in place of an image resource.
        return 0;
    }

    @Override
    public int getCheckedText()
    {
        return R.string.hwmconf_put_hands_down;
    }

    @Override
    public int getUnCheckedText()
    {
        return R.string.hwmconf_put_hands_down;
    }
}
