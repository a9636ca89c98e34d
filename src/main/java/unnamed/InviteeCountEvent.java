package unnamed;

import com.huawei.hwmsdk.enums.CorpApplicantStatus;

/**
 * Total number of applicants in one review list, posted by the pending and rejected tabs for the
 * tab titles of ReviewApplicantActivity.
 */
public class InviteeCountEvent {

    private final int count;

    private final CorpApplicantStatus status;

    public InviteeCountEvent(int count, CorpApplicantStatus status) {
        this.count = count;
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public CorpApplicantStatus getStatus() {
        return status;
    }
}
