/*
 * Carries upgrade info and an availability flag, both fixed at construction with no setters;
 * MinePresenter reads only the download URL.
 */
package unnamed;

public class UpgradeEvent {
    private UpgradeInfo upgradeInfo;
    private boolean upgradeAvailable = false;

    public UpgradeEvent(UpgradeInfo info, boolean upgradeAvailable) {
        this.upgradeInfo = info;
        this.upgradeAvailable = upgradeAvailable;
    }

    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    public boolean isUpgradeAvailable() {
        return upgradeAvailable;
    }
}
