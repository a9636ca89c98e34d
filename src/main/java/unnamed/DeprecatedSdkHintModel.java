package unnamed;

import com.huawei.hwmsdk.enums.DeprecatedSDKPolicy;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;

/**
 * The SDK's deprecation notice as the meeting screen shows it: the policy, both texts, and
 * whether the user has closed the hint.
 */
public class DeprecatedSdkHintModel {
    public enum HintState {
        SHOW_HINT,
        HIDE_HINT
    }

    private final DeprecatedSDKPolicy policy;
    private final String chineseHint;
    private final String englishHint;
    private final int expireDays;
    private HintState hintState = HintState.SHOW_HINT;

    public DeprecatedSdkHintModel(DeprecatedSDKCheckResult result) {
        this.policy = result.getPolicy();
        this.chineseHint = result.getDescriptionZh();
        this.englishHint = result.getDescriptionEn();
        this.expireDays = result.getFrequency();
    }

    public DeprecatedSDKPolicy getPolicy() {
        return policy;
    }

    public String getChineseHint() {
        return chineseHint;
    }

    public String getEnglishHint() {
        return englishHint;
    }

    /**
     * The SDK's frequency: days after a shown hint before it is shown again.
     */
    public int getExpireDays() {
        return expireDays;
    }

    public HintState getHintState() {
        return hintState;
    }

    public void setHintState(HintState hintState) {
        this.hintState = hintState;
    }
}
