/*
 * A permission check that returns the microphone-permission result when the audio permission is
 * missing and otherwise hands off to the next check in the chain.
 */
package unnamed;

public class AudioPermissionCheck extends BaseCheck {

    private boolean hasAudioPermission() {
        return PermissionUtil.hasPermission("AUDIO_PERMISSION");
    }

    @Override
    public ActionResult check() {
        if (!hasAudioPermission()) {
            return ActionResult.RESULT_MICROPHONE_PERMISSION;
        }
        return checkNext();
    }
}
