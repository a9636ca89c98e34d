package unnamed;

/**
 * Toolbar "more" button. Checked, unchecked and default text all use the same string, so checking
 * never changes the label.
 */
public class MoreToolbarButton implements CheckableItem
{

    @Override
    public int getCheckedText()
    {
        return StringRes2.hwmconf_toolbar_btn_more_str;
    }

    @Override
    public int getId()
    {
        return IdRes2.hwmconf_inmeeting_more_btn;
    }

    @Override
    public int getImage()
    {
        return DrawableRes2.hwmconf_toolbar_btn_more;
    }

    @Override
    public int getTextRes()
    {
        return StringRes2.hwmconf_toolbar_btn_more_str;
    }

    @Override
    public int getUnCheckedText()
    {
        return StringRes2.hwmconf_toolbar_btn_more_str;
    }
}
