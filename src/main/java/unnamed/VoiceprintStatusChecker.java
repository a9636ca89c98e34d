/*
 * Check that returns RESULT_VOICEPRINT_MISSING when QuietSpaceManager reports no voiceprint
 * feature, and otherwise returns whatever the inherited checkNext produces.
 */
package unnamed;

/**
 * 功能描述: 声纹状态检查
 */
public class VoiceprintStatusChecker extends BaseCheck {

    private boolean isVoiceprintEnabled() {
        return QuietSpaceManager.getInstance().hasVoiceprintFeature();
    }

    @Override
    public ActionResult check() {
        if (!isVoiceprintEnabled()) {
            return ActionResult.RESULT_VOICEPRINT_MISSING;
        } else {
            // 调用基类的检查逻辑
            return checkNext();
        }
    }
}
