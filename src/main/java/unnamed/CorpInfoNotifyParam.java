/*
 * Holds one corporate-info notification setting. The type and the enabled flag are fixed by the
 * constructor, while text and the updated flag change through setters.
 */
package unnamed;

import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;

//企业信息通知参数
public class CorpInfoNotifyParam {
    private UserCorpInfoNotifyType notifyType;
    private String text;
    private boolean updated;   //是否发生变化
    private boolean enabled;    //是否使能

    public CorpInfoNotifyParam(boolean enabled, UserCorpInfoNotifyType notifyType) {
        this.notifyType = notifyType;
        this.updated = false;
        this.enabled = enabled;
        // Starts as an empty string rather than null, so getText returns null only after
        // setText(null).
        this.text = "";
    }

    public UserCorpInfoNotifyType getNotifyType() {
        return notifyType;
    }

    public String getText() {
        return text;
    }

    public boolean isUpdated() {
        return updated;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    /**
     * Does not touch updated; callers set that flag themselves through setUpdated.
     */
    public void setText(String text) {
        this.text = text;
    }
}
