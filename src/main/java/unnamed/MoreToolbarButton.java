/*
 * A fixed description of the in-meeting toolbar "more" button: its view id, its icon and its
 * label. The checked, unchecked and default text all use the same string, so toggling never
 * changes the label.
 */
package unnamed;

public class MoreToolbarButton implements CheckableItem
{

    @Override
    public int getCheckedText()
    {
        return HwmconfStringIds.hwmconf_toolbar_btn_more_str;
    }

    @Override
    public int getId()
    {
        return ViewIds2.hwmconf_inmeeting_more_btn;
    }

    @Override
    public int getImage()
    {
        return ResourceIds3.hwmconf_toolbar_btn_more;
    }

    @Override
    public int getTextRes()
    {
        return HwmconfStringIds.hwmconf_toolbar_btn_more_str;
    }

    @Override
    public int getUnCheckedText()
    {
        return HwmconfStringIds.hwmconf_toolbar_btn_more_str;
    }
}
