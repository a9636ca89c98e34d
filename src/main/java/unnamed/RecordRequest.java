package unnamed;

import com.huawei.hwmsdk.enums.RecordType;

import java.util.Objects;

/**
 * A participant's request to record (local) or to start the cloud recording, queued until the
 * host or co-host answers it. Two requests are equal when the same user asks for the same type.
 */
public class RecordRequest {
    private final int userId;

    private final RecordType recordType;

    public RecordRequest(int userId, RecordType recordType) {
        this.userId = userId;
        this.recordType = recordType;
    }

    public int getUserId() {
        return userId;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordRequest)) {
            return false;
        }
        RecordRequest that = (RecordRequest) other;
        return userId == that.userId && recordType == that.recordType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, recordType);
    }

    @Override
    public String toString() {
        return "RecordRequest{userId=" + userId + ", recordType=" + recordType + "}";
    }
}
