/*
 * Extends AttendeeInfo with one AttendeeRecord, set through a setter that returns this so calls
 * can be chained.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * 与会信息
 *
 */
public class AttendeeExtendedInfo extends AttendeeInfo {

    private AttendeeRecord extraInfo;

    public AttendeeExtendedInfo setExtraInfo(AttendeeRecord extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

}
