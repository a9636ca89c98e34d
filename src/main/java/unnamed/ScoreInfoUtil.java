/*
 * Removes the score_info entry from a push message's params in place and returns the same object.
 * A null message or null params passes through unchanged.
 */
package unnamed;

public abstract class ScoreInfoUtil {
    /**
     * 剔除分数信息
     *
     * @param pushInfo 原始推送
     * @return 剔除分数信息后的推送
     */
    public static PushListener3 removeScoreInfo(PushListener3 pushInfo) {
        if (pushInfo != null && pushInfo.params != null) {
            pushInfo.params.remove("score_info");
        }

        return pushInfo;
    }
}
