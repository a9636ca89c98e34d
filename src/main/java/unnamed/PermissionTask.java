package unnamed;

/**
 * A queued in-meeting permission request. MeetingInviteController runs one at a time and keeps
 * the running one in ConfUIConfig; the name tells duplicate requests apart.
 */
public abstract class PermissionTask implements Runnable {
    public abstract String getPermissionName();
}
