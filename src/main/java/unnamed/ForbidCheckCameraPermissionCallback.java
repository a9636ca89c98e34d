/*
 * Permission callback for the normal host camera invite: on grant it has the controller try to
 * open the camera through its static accessor, and on denial it only logs a warning.
 */
package unnamed;

class ForbidCheckCameraPermissionCallback implements PermissionCallback {
    final MeetingInviteController controller;

    ForbidCheckCameraPermissionCallback(MeetingInviteController controller) {
        this.controller = controller;
    }

    @Override
    public void onDeny() {
        ErrorLogHelper.logWarning(MeetingInviteController.getTag(), "checkAndRequestPermission onDeny");
    }

    @Override
    public void onGrant() {
        ErrorLogHelper.logError(MeetingInviteController.getTag(), "checkAndRequestPermission onGrant");
        MeetingInviteController.openCamera(controller);
    }
}
