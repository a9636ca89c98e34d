/*
 * Describes the subtitle toggle menu item by resource ids. It uses the open-subtitle text as its
 * label and when unchecked, the close-subtitle text when checked, plus its icon and view id.
 */
package unnamed;

public class SubtitleMenuItem implements CheckableItem {

    @Override
    public int getTextRes() {
        return R.string.hwmconf_open_subtitle;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_open_subtitle;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_close_subtitle;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_subtitle_menu;
    }

    @Override
    public int getId() {
        return R.id.hwmconf_subtitle_btn;
    }
}
