/*
 * Describes one checkable menu entry by returning fixed resource ids: a drawable for its image, a
 * single string used for the checked, unchecked and plain text alike, and a view id that
 * identifies the entry.
 */
package unnamed;

public class AudienceJoinMenuItem implements CheckableItem {

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_not_allow_audience_join;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_webinar_allow_audience_join_btn;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_webinar_allow_audience_join_btn;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_webinar_allow_audience_join_btn;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_menu_audience_join;
    }

}
