package unnamed;

/**
 * A status of the upgrade download, posted by VersionChecker; 1000 means the downloaded package
 * failed verification.
 */
public class UpgradeStatus {
    private final int status;

    public UpgradeStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
