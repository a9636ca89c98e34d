package unnamed;

/**
 * A queued in-meeting permission request. MeetingInviteController runs one at a time and keeps
 * the running one in ConfUIConfig; the name tells duplicate requests apart. The meeting screen's
 * own task asks its presenter for the named permissions.
 */
public class PermissionTask implements Runnable {
    private final InMeetingPresenter presenter;

    private final String permissionName;

    protected PermissionTask() {
        this(null, null);
    }

    public PermissionTask(InMeetingPresenter presenter, String permissionName) {
        this.presenter = presenter;
        this.permissionName = permissionName;
    }

    @Override
    public void run() {
        InMeetingPresenter.requestPermissionsFor(presenter, permissionName);
    }

    public String getPermissionName() {
        return permissionName;
    }
}
