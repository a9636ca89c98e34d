/*
 * Pairs a meeting's settings with its recurrence for one edit; both setters return this, so they
 * chain, and a part left unset reads as null.
 */
package unnamed;

import com.huawei.hwmsdk.model.param.CycleConfParam;

/**
 * An edit of a recurring meeting: the meeting's settings and its recurrence.
 */
public class CycleEditParam {
    private ConfInfoBase confInfo;

    private CycleConfParam cycleParam;

    public ConfInfoBase getConfInfo() {
        return confInfo;
    }

    public CycleEditParam setConfInfo(ConfInfoBase confInfo) {
        this.confInfo = confInfo;
        return this;
    }

    public CycleConfParam getCycleParam() {
        return cycleParam;
    }

    public CycleEditParam setCycleParam(CycleConfParam cycleParam) {
        this.cycleParam = cycleParam;
        return this;
    }
}
