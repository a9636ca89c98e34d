package unnamed;

/**
 * Settings list entry that opens the about page.
 */
public class AboutFeature implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_minesetting_about_hwcm;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_mine_about;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_mine_about;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_mine_about;
    }
}
