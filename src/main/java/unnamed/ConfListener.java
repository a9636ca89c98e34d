package unnamed;

import com.huawei.cloudlink.harmony.bean.ConnectionLayoutInfo;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

/**
 * The peer-OS side's meeting as ConfDataManager reports it: layouts, attendees, recording.
 */
public interface ConfListener {
    void onConnectionLayoutChanged(ConnectionLayoutInfo layoutInfo);

    void onAttendeeListChanged(List<AttendeeInfo> attendeeList);

    void onRecordStateChanged(CloudRecordState state);
}
