/*
 * Describes a recording menu entry through CheckableItem with fixed resource ids; the checked,
 * unchecked and plain texts share one string, so the label never changes with the checked state.
 */
package unnamed;

public class RecordMenuItem
        implements CheckableItem
{
    @Override
    public int getCheckedText()
    {
        return HwmconfStringIds.hwmconf_record_menu_item;
    }

    @Override
    public int getId()
    {
        return ViewIds.hwmconf_inmeeting_recording_start;
    }

    @Override
    public int getImage()
    {
        return DrawableResources.hwmconf_record_function;
    }

    @Override
    public int getTextRes()
    {
        return HwmconfStringIds.hwmconf_record_menu_item;
    }

    @Override
    public int getUnCheckedText()
    {
        return HwmconfStringIds.hwmconf_record_menu_item;
    }
}
