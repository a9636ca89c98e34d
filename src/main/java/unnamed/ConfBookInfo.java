package unnamed;

import com.huawei.hwmsdk.model.result.HistoryConfInfo;

import java.util.List;

/**
 * Sticky event that carries a past meeting and its attendees from the history page to the booking
 * page, which books the meeting again with them.
 */
public class ConfBookInfo {
    private HistoryConfInfo confInfo;

    private List attendees;

    public HistoryConfInfo getConfInfo() {
        return confInfo;
    }

    public void setConfInfo(HistoryConfInfo confInfo) {
        this.confInfo = confInfo;
    }

    public List getAttendees() {
        return attendees;
    }

    public void setAttendees(List attendees) {
        this.attendees = attendees;
    }
}
