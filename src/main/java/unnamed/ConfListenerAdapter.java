/*
 * Implements all three ConfListener methods as no-ops, so a subclass compiles without the unused
 * ones, and any update it does not override is dropped silently.
 */
package unnamed;

import com.huawei.cloudlink.harmony.bean.ConnectionLayoutInfo;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

/**
 * ConfListener whose callbacks do nothing; override those needed.
 */
public class ConfListenerAdapter implements ConfListener {
    @Override
    public void onConnectionLayoutChanged(ConnectionLayoutInfo layoutInfo) {
    }

    @Override
    public void onAttendeeListChanged(List<AttendeeInfo> attendeeList) {
    }

    @Override
    public void onRecordStateChanged(CloudRecordState state) {
    }
}
