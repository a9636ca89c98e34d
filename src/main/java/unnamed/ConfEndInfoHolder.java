/*
 * Holds one conference-end result, given at construction and read back through a getter.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.ConfEndInfo;

public class ConfEndInfoHolder {
    private ConfEndInfo confEndInfo;

    public ConfEndInfoHolder(ConfEndInfo confEndInfo) {
        this.confEndInfo = confEndInfo;
    }

    public ConfEndInfo getConfEndInfo() {
        return confEndInfo;
    }
}
