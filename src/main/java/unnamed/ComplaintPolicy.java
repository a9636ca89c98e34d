/*
 * Allows a complaint about an attendee only when screenshots are forbidden, the site is China, the
 * complaint-disable switch is 0, and the attendee isn't anonymous.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class ComplaintPolicy {

    private static boolean isComplaintEnabled() {
        return ConfUiManager.getForbidScreenShot()
                && SiteConfig.getDbSettingsUpdater().isChinaSite()
                && UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getComplaintDisable() == 0;
    }

    public static boolean canComplainAbout(AttendeeInfo att) {
        return isComplaintEnabled() && !att.getIsAnonymous();
    }
}
