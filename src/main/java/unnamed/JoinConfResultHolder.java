package unnamed;

import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

/**
 * Sticky event: a meeting was joined from a screen other than the home page.
 */
public class JoinConfResultHolder {
    private final JoinConfResultInfo info;

    public JoinConfResultHolder(JoinConfResultInfo info) {
        this.info = info;
    }

    public JoinConfResultInfo getInfo() {
        return info;
    }
}
